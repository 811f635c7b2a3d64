package unnamed;

/**
 * Told of a list's scroll position, to load its next page at the end.
 */
public interface LoadMoreListener {
	void onLoadMore(int firstVisible, int visibleCount, int totalCount);
}
