/*
 * Prepares the comment list's input for a reply to one comment. It switches the input's
 * background, focuses it, fills it with "@name:" as the reply prefix, places the cursor after the
 * prefix and raises the soft keyboard. It also stores the target's user id and comment id on the
 * view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.view.WeShopCommentListView;

final class ReplyClickListener implements View.OnClickListener {

    private CommentAdapter adapter;
    private CommentItem comment;
    private int position;

    ReplyClickListener(CommentAdapter adapter, CommentItem comment,
            int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        WeShopCommentListView.getCommentInput(adapter.view).setBackgroundResource(
                R.drawable.comment_reply_bg_2);
        WeShopCommentListView.getCommentInput(adapter.view).requestFocus();
        // The prefix is stored on the view as well as written into the input.
        WeShopCommentListView.setReplyPrefix(adapter.view, (new StringBuilder()).append("@")
                .append(comment.userName).append(":").toString());

        // For userName "ann" the text is "@ann:", 5 characters, which is the name's length plus 2.
        WeShopCommentListView.getCommentInput(adapter.view).setText(WeShopCommentListView.getReplyPrefix(adapter.view));
        // Cursor goes after "@name:"
        WeShopCommentListView.getCommentInput(adapter.view).setSelection(comment.userName.length() + 2);
        ((InputMethodManager) WeShopCommentListView.getCommentInput(adapter.view).getContext()
         .getSystemService(
         Context.INPUT_METHOD_SERVICE))
                .showSoftInput(
                WeShopCommentListView.getCommentInput(adapter.view), 0);
        // Both ids are read from the adapter's list at the position the row was bound to.
        WeShopCommentListView.setReplyUserId(adapter.view, ((CommentItem)
                adapter.comments.get(position)).userId);
        WeShopCommentListView.setReplyCommentId(adapter.view, ((CommentItem)
                adapter.comments.get(position)).commentId);
    }
}
