/*
 * Shows a service's entries in a list, fetching pages on background threads and reporting
 * scrolling to a load-more listener. The constructor starts the first fetch with
 * FullViewFetchTask, and applyResult posts FullViewLoadTask to fill the rows on the UI thread.
 * Both tasks and FullViewScrollListener are handed this view. They can reach its private state
 * only through the static accessors below: service name, filter, page, result, loading flag, last
 * position, item lists and list view.
 */
package cn.ralrotra.client3373897.view;

import java.util.ArrayList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.R;
import unnamed.ActionItem;
import unnamed.ActionMenuData;
import unnamed.FullViewFetchTask;
import unnamed.FullViewLoadTask;
import unnamed.FullViewScrollListener;
import unnamed.GalleryData;
import unnamed.LoadMoreListener;

/**
 * A list of a service's entries (or picture entries), the next page loading when its end is shown.
 */
public class CListFullView extends LinearLayout {
	private BaseActivity activity;
	private String serviceName;
	private String filter;
	/**
	 * Pages count from 1, and incrementPage moves this to the next page to fetch.
	 */
	private int page = 1;
	private GalleryData result;
	private boolean hasMore;
	private boolean loading;
	/**
	 * Stays -1 until a position is recorded with setLastPosition.
	 */
	private int lastPosition = -1;
	private ListView listView;
	private TextView loadingView;
	private LayoutInflater inflater;
	private ArrayList folderItems = new ArrayList();
	private ArrayList listItems = new ArrayList();

	public CListFullView(BaseActivity activity, ActionItem item) {
		super(activity);
		setOrientation(VERTICAL);
		this.activity = activity;
		serviceName = item.moduleName;
		filter = item.actionParam;
		inflater = LayoutInflater.from(activity);
		listView = new ListView(activity);
		// Height 0 with weight 1, so the list takes all the height left after the loading line
		// added below it.
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		loadingView = new TextView(activity);
		loadingView.setText(R.string.loading_more);
		addView(loadingView);
		final LoadMoreListener loadMoreListener = new FullViewScrollListener(this);
		// Each scroll event passes the first visible row, the visible count and the total to the
		// load-more listener. Scroll-state changes are ignored.
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
				loadMoreListener.onLoadMore(firstVisible, visibleCount, totalCount);
			}
		});
		// The first page is fetched off the UI thread, and its rows are filled later through
		// applyResult.
		new Thread(getLoadTask(this)).start();
	}

	/** The offered action of a failed list goes to the title bar. */
	public void setResult(ActionMenuData menuData) {
		loadingView.setVisibility(View.GONE);
		// The current title text is kept. Only the first offered action goes beside it, or null
		// when the menu offers none.
		activity.setTitleText(activity.titleView.getText().toString(), menuData.items.isEmpty() ? null : menuData.items.get(0));
	}

	public static Context getContext(CListFullView view) {
		return view.activity;
	}

	public static String getServiceName(CListFullView view) {
		return view.serviceName;
	}

	public static String getFilter(CListFullView view) {
		return view.filter;
	}

	public static int getPage(CListFullView view) {
		return view.page;
	}

	public static void incrementPage(CListFullView view) {
		view.page++;
	}

	public static GalleryData getResult(CListFullView view) {
		return view.result;
	}

	public static void setResultInfo(CListFullView view, GalleryData result) {
		view.result = result;
	}

	public static void setHasMore(CListFullView view, boolean hasMore) {
		view.hasMore = hasMore;
	}

	/** Puts the fetched page into the list on the UI thread. */
	public static void applyResult(CListFullView view) {
		// post queues the task on this view's UI thread, since the fetch runs on another thread
		// and views may only change there.
		view.post(new FullViewLoadTask(view));
	}

	public static boolean isNoData(CListFullView view) {
		// Needs a stored result. Returns true only when both the page's entries and its list
		// entries are empty.
		return view.result.entries.isEmpty() && view.result.listEntries.isEmpty();
	}

	public static View getHandlerView(CListFullView view) {
		return view;
	}

	public static View getLoadingView(CListFullView view) {
		return view.loadingView;
	}

	public static ArrayList getFolderItems(CListFullView view) {
		return view.folderItems;
	}

	public static ArrayList getListItems(CListFullView view) {
		return view.listItems;
	}

	public static int getTotalPages(CListFullView view) {
		// Returns 0 before any page has been stored, otherwise the page count from the stored
		// answer.
		return view.result == null ? 0 : view.result.paging.count;
	}

	public static ListView getListView(CListFullView view) {
		return view.listView;
	}

	public static LayoutInflater getInflater(CListFullView view) {
		return view.inflater;
	}

	public static int getLastPosition(CListFullView view) {
		return view.lastPosition;
	}

	public static void setLastPosition(CListFullView view, int lastPosition) {
		view.lastPosition = lastPosition;
	}

	public static boolean isLoading(CListFullView view) {
		return view.loading;
	}

	public static void setLoading(CListFullView view, boolean loading) {
		view.loading = loading;
	}

	public static void refreshView(CListFullView view) {
		// Before an adapter is set there are no rows to refresh, so nothing happens.
		if (view.listView.getAdapter() != null)
			((BaseAdapter) view.listView.getAdapter()).notifyDataSetChanged();
	}

	public static void hideView(CListFullView view) {
		view.setVisibility(View.GONE);
	}

	public static Runnable getLoadTask(CListFullView view) {
		// Each call makes a new task, so each thread started runs its own.
		return new FullViewFetchTask(view);
	}
}
