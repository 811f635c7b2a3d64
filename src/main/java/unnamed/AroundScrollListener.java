/*
 * Called as the shop list scrolls. While the list is scrolling, it hides the search cursor and
 * restores the hint and icon when the box is empty. When the last row comes into view and more
 * pages remain, it starts the next page's load on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.view.WeShopAroundView;

public final class AroundScrollListener implements LoadMoreListener{
	public AroundScrollListener(WeShopAroundView view) {
		this.aroundView = view;
	}
	
	@Override
	public final void onLoadMore(int firstVisibleItem, int visibleItemCount, int totalItemCount){
		ApiClient.logDebug("AppDebug", "listener.getScrollState()" + WeShopAroundView.getScrollListener(this.aroundView).getScrollState());
		if (WeShopAroundView.getScrollListener(this.aroundView).getScrollState() > 0) {//滚动状态
			WeShopAroundView.getSearchInput(this.aroundView).setCursorVisible(false);//游标不可见
			if (WeShopAroundView.getSearchInput(this.aroundView).getText().toString().equals("")) {
				WeShopAroundView.getSearchInput(this.aroundView).setHint(R.string.body_Around_search_feedback_hint);
				WeShopAroundView.getSearchIcon(this.aroundView).setVisibility(View.VISIBLE);
			}
		}

		// The list must be taller than the screen and be showing its last row. Remembering
		// firstVisibleItem keeps repeated calls at the same position from starting a second load.
		// For example, with 10 rows and 6 visible, a first visible row of 4 gives 4+6=10.
		if ((visibleItemCount < totalItemCount)
			&& (firstVisibleItem + visibleItemCount == totalItemCount)
			&& (firstVisibleItem != WeShopAroundView.getLastVisibleItem(this.aroundView))) {

			WeShopAroundView.setLastVisibleItem(this.aroundView, firstVisibleItem);

			if ((WeShopAroundView.getPageIndex(this.aroundView) < WeShopAroundView.getPageCount(this.aroundView)) && (!WeShopAroundView.isLoading(this.aroundView))) {
				// The refresh flag is cleared and the page is advanced before the thread starts,
				// so the task requests the following page.
				WeShopAroundView.setRefresh(this.aroundView,false);
				WeShopAroundView.increasePage(this.aroundView);
				new Thread(WeShopAroundView.getLoadTask(this.aroundView)).start();
			}
		}
	}

 private WeShopAroundView aroundView;
}
