/*
 * Shows a list in a Gallery under a grid of filters, loading pages on background threads while a
 * loading dialog is shown. The constructor and reload each start a GalleryLoadTask that is handed
 * this view. It can reach the item, page index, query parameter, page data and flags only through
 * the static accessors. onPageLoaded posts GalleryUpdateTask through the handler to put the page
 * into the gallery. setSelectedItem changes the query parameter that later loads can read.
 */
package cn.ralrotra.client3373897.view;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.os.Handler;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.LinearLayout;
import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.R;
import unnamed.ActionEntry;
import unnamed.ActionItem;
import unnamed.ActionMenuData;
import unnamed.GalleryData;
import unnamed.GalleryHandler;
import unnamed.GalleryItemClickListener;
import unnamed.GalleryItemSelectListener;
import unnamed.GalleryLoadTask;
import unnamed.GalleryTextAdapter;
import unnamed.GalleryUpdateTask;
import unnamed.ListEntry;
import unnamed.LoadingDialog;

/**
 * A list shown as a gallery of products or banners (or of pictures), a page at a time, with the
 * filters the server offers above it.
 */
public class CListGalleryView extends LinearLayout {
	/**
	 * Built with this view, and onPageLoaded posts the gallery update through it.
	 */
	public Handler handler = new GalleryHandler(this);
	private BaseActivity activity;
	private ActionItem actionItem;
	private Gallery gallery;
	private GridView filterView;
	private ArrayList<ActionItem> filters = new ArrayList<ActionItem>();
	private ArrayList<ActionEntry> entries = new ArrayList<ActionEntry>();
	private ArrayList<ListEntry> listEntries = new ArrayList<ListEntry>();
	private GalleryData pageData;
	private LoadingDialog loadingDialog;
	private int pageIndex = 1;
	private int selectedIndex;
	/**
	 * Empty until a filter is chosen, then "&" followed by that filter's parameter.
	 */
	private String queryParam = "";
	private boolean initialLoad = true;
	private boolean loading;
	private boolean refresh;

	public CListGalleryView(BaseActivity activity, ActionItem item) {
		super(activity);
		setOrientation(VERTICAL);
		this.activity = activity;
		this.actionItem = item;
		filterView = new GridView(activity);
		addView(filterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		gallery = new Gallery(activity);
		addView(gallery, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		loadingDialog = LoadingDialog.create(activity);
		// The first page is fetched off the UI thread while the dialog is shown.
		loadingDialog.show();
		new Thread(getLoadTask(this)).start();
	}

	/** A failed page: its message, with the actions it offers and, unless disabled, a retry. */
	public void showActionMenu(BaseActivity activity, ActionMenuData menuData) {
		// One slot per offered action, plus one for retry unless reload is disabled: 2 actions
		// give 3 choices, or 2 when disabled.
		CharSequence[] items = new CharSequence[menuData.items.size() + (menuData.reloadDisabled ? 0 : 1)];
		for (int i = 0; i < menuData.items.size(); i++)
			items[i] = menuData.items.get(i).title;
		if (!menuData.reloadDisabled)
			items[menuData.items.size()] = activity.getString(R.string.retry);
		// The listener gets the menu data and the labels, so a tapped index can be matched to its
		// choice.
		new AlertDialog.Builder(activity).setTitle(menuData.message).setItems(items, new GalleryItemClickListener(this, menuData, activity, items)).show();
	}

	public void initFilters(ArrayList<ActionItem> filters) {
		this.filters = filters;
		// One column per filter, at least one, so an empty filter list still gives a valid grid.
		filterView.setNumColumns(Math.max(1, filters.size()));
		filterView.setAdapter(new GalleryTextAdapter(this, filters));
	}

	public static void updateFilters(CListGalleryView view, ArrayList<ActionItem> filters) {
		// Refreshes the filter grid from the list its adapter was built on. Before initFilters
		// there is no adapter, and nothing happens.
		if (view.filterView.getAdapter() != null)
			((GalleryTextAdapter) view.filterView.getAdapter()).notifyDataSetChanged();
	}

	public static BaseActivity getBaseActivity(CListGalleryView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(CListGalleryView view) {
		return view.actionItem;
	}

	public static int getPageIndex(CListGalleryView view) {
		return view.pageIndex;
	}

	public static void setPageIndex(CListGalleryView view, int pageIndex) {
		view.pageIndex = pageIndex;
	}

	public static void increasePageIndex(CListGalleryView view) {
		view.pageIndex++;
	}

	public static int getPageCount(CListGalleryView view) {
		// Returns 0 until a page has been stored.
		return view.pageData == null ? 0 : view.pageData.paging.count;
	}

	public static int getSelectedIndex(CListGalleryView view) {
		return view.selectedIndex;
	}

	/** Chooses a filter: its parameters go with the next loads. */
	public static void setSelectedItem(CListGalleryView view, ActionItem item) {
		// indexOf gives -1 when the item is not one of the current filters.
		view.selectedIndex = view.filters.indexOf(item);
		// This replaces any earlier filter's parameter rather than adding to it: a filter whose
		// parameter is a=1 gives "&a=1".
		view.queryParam = "&" + item.actionParam;
	}

	public static String getQueryParam(CListGalleryView view) {
		return view.queryParam;
	}

	public static int getItemWidth(CListGalleryView view) {
		return view.activity.imageWidth;
	}

	public static int getItemHeight(CListGalleryView view) {
		return view.activity.imageHeight;
	}

	public static GalleryData getPageData(CListGalleryView view) {
		return view.pageData;
	}

	public static void setPageData(CListGalleryView view, GalleryData pageData) {
		view.pageData = pageData;
	}

	public static void setInitialLoad(CListGalleryView view, boolean initialLoad) {
		view.initialLoad = initialLoad;
	}

	public static LoadingDialog getLoadingDialog(CListGalleryView view) {
		return view.loadingDialog;
	}

	public static void setLoadingDialog(CListGalleryView view, LoadingDialog dialog) {
		view.loadingDialog = dialog;
	}

	public static boolean isLoading(CListGalleryView view) {
		return view.loading;
	}

	public static void setLoading(CListGalleryView view, boolean loading) {
		view.loading = loading;
	}

	public static boolean isRefresh(CListGalleryView view) {
		return view.refresh;
	}

	public static void setRefresh(CListGalleryView view, boolean refresh) {
		view.refresh = refresh;
	}

	public static ArrayList getEntries(CListGalleryView view) {
		return view.entries;
	}

	public static ArrayList getListEntries(CListGalleryView view) {
		return view.listEntries;
	}

	public static Gallery getGallery(CListGalleryView view) {
		return view.gallery;
	}

	public static Runnable getLoadTask(CListGalleryView view) {
		return new GalleryLoadTask(view);
	}

	/** A loaded page goes into the gallery on the UI thread; the first page sets the paging. */
	public static void onPageLoaded(CListGalleryView view) {
		// Only the first page sets the selection listener, and it is built with that page's data.
		if (view.pageIndex == 1)
			view.gallery.setOnItemSelectedListener(new GalleryItemSelectListener(view, view.pageData));
		// The gallery update is posted through the handler rather than made on the calling thread.
		view.handler.post(new GalleryUpdateTask(view));
	}

	/** Loads the list again from its first page. */
	public static void reload(CListGalleryView view) {
		// Starts again at page 1 and marks the load as a refresh, which the load task can read
		// through isRefresh.
		view.pageIndex = 1;
		view.refresh = true;
		view.loadingDialog.show();
		new Thread(getLoadTask(view)).start();
	}
}
