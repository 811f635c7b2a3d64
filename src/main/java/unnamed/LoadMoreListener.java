package unnamed;

/**
 * Told where a list has scrolled to, so it can load its next page at the end.
 */
public interface LoadMoreListener {
	void onLoadMore(int firstVisible, int visibleCount, int totalCount);
}
