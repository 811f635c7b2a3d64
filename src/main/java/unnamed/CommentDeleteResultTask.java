/*
 * Shows the server's message, or an exception's message, for a delete that did not succeed. It
 * uses the comment list's message display and leaves the list as it is.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeShopCommentListView;

final class CommentDeleteResultTask implements Runnable {

    private CommentDeleteTask owner;
    private ActionMenuData result;

    CommentDeleteResultTask(CommentDeleteTask owner, ActionMenuData result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopCommentListView.showMessage(owner.owner.adapter.view, owner.owner.adapter.activity,
                result.message);
    }
}
