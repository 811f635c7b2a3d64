/*
 * Opens the commenter's homepage when their avatar is tapped, by launching action type 200009 with
 * "&hpUid=" plus the commenter's uid. Nothing happens when that uid is 0 or below, or when the
 * list runs action type 222.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.WeShopCommentListView;

final class ShopUserClickListener implements View.OnClickListener {

    private CommentAdapter adapter;
    private CommentItem comment;

    ShopUserClickListener(CommentAdapter adapter, CommentItem comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public final void onClick(View v) {
        if (comment.homepageUid > 0L && WeShopCommentListView.getAction(adapter.view).actionType != 222) {
            ActionItem item = new ActionItem();
            item.actionType = 200009;
            item.actionParam = "&hpUid="
                    + comment.homepageUid;
            ActionLauncher.launch(adapter.activity, item, null);
        }
    }
}
