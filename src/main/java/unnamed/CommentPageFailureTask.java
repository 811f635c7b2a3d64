/*
 * Posted to the UI thread by CommentPageLoadTask when a page's status is not success.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeShopCommentListView;

final class CommentPageFailureTask implements Runnable {

    /**
     * The message is read through this task's view when run executes, not when it is posted.
     */
    private CommentPageLoadTask owner;

    CommentPageFailureTask(CommentPageLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Shows the stored comment page's status message as an error.
        WeShopCommentListView.showMessage(owner.view, WeShopCommentListView.getActivity(owner.view),
                WeShopCommentListView.getCommentPage(owner.view).status.message);
    }
}
