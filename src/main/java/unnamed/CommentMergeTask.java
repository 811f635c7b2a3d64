/*
 * Merges the last fetched comment page into the comments shown on screen, and always ends the
 * loading state.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentMergeTask implements Runnable {

    private WeShopCommentListView view;

    public CommentMergeTask(WeShopCommentListView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // On a refresh the old comments are dropped first, so the page replaces the list instead
        // of extending it.
        if (WeShopCommentListView.isRefreshing(view))
            WeShopCommentListView.getComments(view).clear();
        if (WeShopCommentListView.getCommentPage(view).comments.size() > 0) {
            for (CommentItem comment : (ArrayList<CommentItem>) WeShopCommentListView.getCommentPage(view).comments) {
                WeShopCommentListView.getComments(view).add(comment);
            }
            // Later pages reuse the adapter already bound. Page 1 builds a new adapter over the
            // shared comment list and sets it on the list view.
            if (WeShopCommentListView.getPageIndex(view) > 1) {
                WeShopCommentListView.getAdapter(view).notifyDataSetChanged();
            } else {
                WeShopCommentListView.setAdapter(view, new CommentAdapter(view,
                        WeShopCommentListView.getActivity(view),
                        WeShopCommentListView.getAdapterConfig(view),
                        WeShopCommentListView.getComments(view)));
                WeShopCommentListView.getListView(view).setAdapter(
                        WeShopCommentListView.getAdapter(view));
            }
        } else if (WeShopCommentListView.getAdapter(view) != null) {
            // An empty page may have emptied the list on a refresh, which the adapter must know.
            WeShopCommentListView.getAdapter(view).notifyDataSetChanged();
        }
        // Loading is cleared on every path, including when the page is empty.
        WeShopCommentListView.setLoading(view, false);
    }
}
