package unnamed;

/**
 * Told of a list's scroll position, to load the next page at its end.
 */
public interface LoadMoreListener {
	void onLoadMore(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
