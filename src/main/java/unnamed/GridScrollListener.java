/*
 * Loads the next page of an image grid when scrolling reaches the bottom, showing a loading dialog
 * and fetching on a new thread.
 */
package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client3373897.view.CListGridImgTxtView;

public final class GridScrollListener implements AbsListView.OnScrollListener {
	private CListGridImgTxtView view;

	public GridScrollListener(CListGridImgTxtView listView) {
		view = listView;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
		// With 30 items, 9 visible and the first at 21, 21 + 9 = 30 reaches the end and triggers
		// the check. A repeat call at the same first position is ignored.
		if (visibleCount < totalCount && firstVisible + visibleCount == totalCount && firstVisible != CListGridImgTxtView.getLastPosition(this.view)) {
			if (CListGridImgTxtView.getPage(this.view) < CListGridImgTxtView.getTotalPages(this.view) && !CListGridImgTxtView.isLoading(this.view)) {
				// The position is recorded only once a load actually starts. If a load was already
				// running, reaching the same position again can still trigger the next page.
				CListGridImgTxtView.setLastPosition(this.view, firstVisible);
				CListGridImgTxtView.setLoading(this.view, true);
				CListGridImgTxtView.incrementPage(this.view);
				CListGridImgTxtView.getLoadingDialog(this.view).show();
				new Thread(CListGridImgTxtView.getLoadTask(this.view)).start();
			}
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
