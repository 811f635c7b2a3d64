package unnamed;

import cn.ralrotra.client3373897.view.WeShopCommentListView;

final class CommentLoadDoneTask implements Runnable {

    private CommentPageLoadTask owner;

    CommentLoadDoneTask(CommentPageLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Shows the stored comment page's status message as an error.
        WeShopCommentListView.showMessage(owner.view, WeShopCommentListView.getActivity(owner.view),
                WeShopCommentListView.getCommentPage(owner.view).status.message);
    }
}
