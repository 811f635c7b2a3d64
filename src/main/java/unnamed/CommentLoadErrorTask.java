/*
 * Shows the message of the exception that stopped a comment page load, through the comment list's
 * message display.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeShopCommentListView;

final class CommentLoadErrorTask implements Runnable {

    private CommentPageLoadTask owner;
    private Exception e;

    CommentLoadErrorTask(CommentPageLoadTask owner, Exception e) {
        this.owner = owner;
        this.e = e;
    }

    @Override
    public final void run() {
        WeShopCommentListView.showMessage(owner.view, WeShopCommentListView.getActivity(owner.view),
                e.getMessage());
    }
}
