/*
 * Fetches one page of 20 comments for the list's current action and page index, and stores it on
 * the view. Action type 222 uses the approval-aware fetch, and every other type uses the plain
 * fetch. On success, the page index and page count come from the server's paging data, the
 * last-page flag is set, and showComments takes over. A failed status posts
 * CommentPageFailureTask, and an exception posts CommentLoadErrorTask.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeShopCommentListView;

public final class CommentPageLoadTask implements Runnable {

    final WeShopCommentListView view;

    public CommentPageLoadTask(WeShopCommentListView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // Loading is set before the request. A failed status and an exception clear it here;
        // CommentMergeTask clears it after a page is shown.
        WeShopCommentListView.setLoading(view, true);
        try {
            if (WeShopCommentListView.getAction(view).actionType == 222)
                WeShopCommentListView.setCommentPage(view, ApiClient.fetchCommentsWithApproval(
                        WeShopCommentListView.getActivity(view),
                        WeShopCommentListView.getAction(view).actionParam, WeShopCommentListView.getPageIndex(view), 20));
            else
                WeShopCommentListView.setCommentPage(view, ApiClient.fetchComments(
                        WeShopCommentListView.getActivity(view),
                        WeShopCommentListView.getAction(view).actionParam, WeShopCommentListView.getPageIndex(view), 20));
            // On a failed status the stored page index is not updated, so the next load asks for
            // the same page.
            if (!WeShopCommentListView.getCommentPage(view).status.success) {
                WeShopCommentListView.setLoading(view, false);
                WeShopCommentListView.getUiHandler(view).post(new CommentPageFailureTask(this));
            } else {
                // The server's page index overrides the requested one before the last-page check.
                WeShopCommentListView.setPageIndex(view,
                        WeShopCommentListView.getCommentPage(view).paging.pageIndex);
                WeShopCommentListView.setPageCount(view,
                        WeShopCommentListView.getCommentPage(view).paging.pageCount);
                // A page is last when its index equals the count, so index 3 of 3 sets the flag
                // and index 2 of 3 clears it.
                if (WeShopCommentListView.getPageIndex(view) == WeShopCommentListView
                        .getPageCount(view))
                    WeShopCommentListView.getListView(view).isLastPage = true;
                else
                    WeShopCommentListView.getListView(view).isLastPage = false;
                WeShopCommentListView.showComments(view);
            }
        } catch (Exception ex) {
            WeShopCommentListView.setLoading(view, false);
            WeShopCommentListView.getUiHandler(view).post(new CommentLoadErrorTask(this, ex));
        }
    }
}
