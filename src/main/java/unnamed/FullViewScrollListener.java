/*
 * Starts loading the next page of a full list view when the user scrolls to the bottom.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.CListFullView;

public final class FullViewScrollListener implements LoadMoreListener {
	private CListFullView view;

	public FullViewScrollListener(CListFullView listView) {
		view = listView;
	}

	@Override
	public final void onLoadMore(int firstVisible, int visibleCount, int totalCount) {
		// The list must be scrollable, its last row must be visible, and the first position must
		// differ from the last recorded one. For example, with 20 rows, 8 visible and the first at
		// 12, 12 + 8 = 20 triggers. The position is recorded even when no page is left or a load
		// is running.
		if (visibleCount < totalCount && firstVisible + visibleCount == totalCount && firstVisible != CListFullView.getLastPosition(view)) {
			CListFullView.setLastPosition(view, firstVisible);
			if (CListFullView.getPage(view) < CListFullView.getTotalPages(view) && !CListFullView.isLoading(view)) {
				CListFullView.setLoading(view, true);
				CListFullView.incrementPage(view);
				CListFullView.getLoadingView(view).setVisibility(View.VISIBLE);
				new Thread(CListFullView.getLoadTask(view)).start();
			}
		}
	}
}
