/*
 * Reloads the first 20 comments of the current action through the approval-aware fetch, whatever
 * the action type is, and shows them in place of the current list.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeShopCommentListView;

public final class CommentRefreshTask implements Runnable {

    private WeShopCommentListView view;

    public CommentRefreshTask(WeShopCommentListView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            // Page 1 is always requested, independent of the page index stored on the view.
            CommentPage comment = ApiClient.fetchCommentsWithApproval(WeShopCommentListView.getActivity(view),
                    WeShopCommentListView.getAction(view).actionParam, 1, 20);
            if (comment.status.success) {
                // Existing comments are cleared, on the UI thread, before the new page is stored and shown.
                WeShopCommentListView.getUiHandler(view).post(new Runnable() {
                    @Override
                    public void run() {
                        WeShopCommentListView.getComments(view).clear();
                    }
                });
                WeShopCommentListView.setCommentPage(view, comment);
                WeShopCommentListView.showComments(view);
            }
        } catch (Exception ex) {
            // A failed status or an exception leaves the list unchanged. The exception is only
            // printed.
            ex.printStackTrace();
        }
    }
}
