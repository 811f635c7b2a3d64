/*
 * Shows a newly posted comment on the detail page. First it resets the comment input: it clears
 * the text, hides the keyboard, restores the normal background and drops focus. Then it puts the
 * comment at the head of the detail's short comment list. When there were no comments, it creates
 * the list and its adapter and makes the list view visible. Finally it switches to the first tab.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.view.WeShopDetailPageView;

import java.util.ArrayList;

final class CommentInsertTask implements Runnable {

    private DetailCommentPostTask owner;
    private DetailRecord item;

    CommentInsertTask(DetailCommentPostTask owner, DetailRecord item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.getCommentInput(owner.parent.view).setText("");
        // The window token of the input is used, so the keyboard that closes is the one opened for
        // it.
        WeShopDetailPageView.getInputMethodManager(owner.parent.view).hideSoftInputFromWindow(
                WeShopDetailPageView.getCommentInput(owner.parent.view).getWindowToken(), 0);
        WeShopDetailPageView.getCommentInput(owner.parent.view).setBackgroundResource(
                R.drawable.comment_reply_bg_new);
        WeShopDetailPageView.getCommentInput(owner.parent.view).clearFocus();

        if (WeShopDetailPageView.getDetail(owner.parent.view).commentSection.comments != null
                && WeShopDetailPageView.getDetail(owner.parent.view).commentSection.comments.size() > 0) {
            // With one or two comments the new one is simply prepended, so 2 comments become 3.
            if (WeShopDetailPageView.getDetail(owner.parent.view).commentSection.comments
                    .size() > 0
                    && WeShopDetailPageView.getDetail(owner.parent.view).commentSection.comments
                            .size() <= 2) {
                WeShopDetailPageView.getDetail(owner.parent.view).commentSection.comments.add(
                        0, item.comment);
                WeShopDetailPageView.getCommentAdapter(owner.parent.view)
                        .notifyDataSetChanged();
            } else {
                // Only the newest three comments are shown on the detail page
                WeShopDetailPageView.getDetail(owner.parent.view).commentSection.comments.remove(2);
                // With exactly 3 comments, the entry at index 2 is dropped and the new comment
                // goes to index 0, so 3 are shown again.
                WeShopDetailPageView.getDetail(owner.parent.view).commentSection.comments.add(
                        0, item.comment);
                WeShopDetailPageView.getCommentAdapter(owner.parent.view)
                        .notifyDataSetChanged();
            }
        } else {

            // A null or empty list is replaced by a new list object, so a new adapter must be
            // built around it; the old adapter would still point at the previous list.
            WeShopDetailPageView.getDetail(owner.parent.view).commentSection.comments = new ArrayList();
            // This branch runs when the detail had no comments, so the list view is shown
            // explicitly here.
            WeShopDetailPageView.getCommentListView(owner.parent.view).setVisibility(View.VISIBLE);
            WeShopDetailPageView.getDetail(owner.parent.view).commentSection.comments.add(item.comment);
            WeShopDetailPageView.setCommentAdapter(owner.parent.view,
                    new DetailCommentAdapter(owner.parent.view, WeShopDetailPageView
                            .getDetail(owner.parent.view).commentSection.comments));
            WeShopDetailPageView.getCommentListView(owner.parent.view).setAdapter(
                    WeShopDetailPageView.getCommentAdapter(owner.parent.view));
        }
        // Tab 0 is selected after every insert, whichever branch ran.
        owner.parent.view.setTab(0);
    }
}
