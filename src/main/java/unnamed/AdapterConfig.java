package unnamed;

import android.widget.AbsListView;

/**
 * A list's scroll listener: keeps the scroll state and tells its LoadMoreListener where the list is.
 */
public class AdapterConfig implements AbsListView.OnScrollListener {
	private LoadMoreListener listener;
	private int scrollState;

	public AdapterConfig(LoadMoreListener listener) {
		this.listener = listener;
	}

	public int getScrollState() {
		return scrollState;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		listener.onLoadMore(firstVisibleItem, visibleItemCount, totalItemCount);
	}
}
