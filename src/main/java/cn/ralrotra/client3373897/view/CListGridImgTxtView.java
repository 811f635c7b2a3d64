/*
 * Shows a list in a two-column grid, fetching its pages on background threads while a loading
 * dialog is shown. The load task calls ApiClient.loadList for the current page. It posts the
 * answer back to the view, where the entries are appended and the adapter updated, or an error is
 * shown. GridScrollListener is handed this view and works through the page, total-page, loading
 * and last-position accessors.
 */
package cn.ralrotra.client3373897.view;

import java.util.ArrayList;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import cn.ralrotra.client3373897.BaseActivity;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.FolderAdapter;
import unnamed.GalleryData;
import unnamed.GridScrollListener;
import unnamed.LoadingDialog;

/**
 * A list shown as a grid of pictures with their texts, the next page loading when its end is shown.
 */
public class CListGridImgTxtView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private GridView gridView;
	private FolderAdapter adapter;
	private ArrayList items = new ArrayList();
	private LoadingDialog loadingDialog;
	private int page = 1;
	private int totalPages;
	/**
	 * Stays -1 until setLastPosition records a position.
	 */
	private int lastPosition = -1;
	private boolean loading;

	public CListGridImgTxtView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.actionItem = item;
		gridView = new GridView(activity);
		gridView.setNumColumns(2);
		adapter = new FolderAdapter(null, activity, LayoutInflater.from(activity), items);
		gridView.setAdapter(adapter);
		gridView.setOnScrollListener(new GridScrollListener(this));
		addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		loadingDialog = LoadingDialog.create(activity);
		loadingDialog.show();
		// Set before the first fetch starts. The load task clears it when either an answer or a
		// failure arrives.
		loading = true;
		new Thread(getLoadTask(this)).start();
	}

	public static FolderAdapter getAdapter(CListGridImgTxtView view) {
		return view.adapter;
	}

	public static ArrayList getItems(CListGridImgTxtView view) {
		return view.items;
	}

	public static void hideView(CListGridImgTxtView view) {
		view.setVisibility(View.GONE);
	}

	public static int getLastPosition(CListGridImgTxtView view) {
		return view.lastPosition;
	}

	public static void setLastPosition(CListGridImgTxtView view, int lastPosition) {
		view.lastPosition = lastPosition;
	}

	public static int getPage(CListGridImgTxtView view) {
		return view.page;
	}

	public static int getTotalPages(CListGridImgTxtView view) {
		return view.totalPages;
	}

	public static boolean isLoading(CListGridImgTxtView view) {
		return view.loading;
	}

	public static void setLoading(CListGridImgTxtView view, boolean loading) {
		view.loading = loading;
	}

	public static void incrementPage(CListGridImgTxtView view) {
		view.page++;
	}

	public static LoadingDialog getLoadingDialog(CListGridImgTxtView view) {
		return view.loadingDialog;
	}

	/** Fetches the current page, then adds its entries to the grid on the UI thread. */
	public static Runnable getLoadTask(final CListGridImgTxtView view) {
		return new Runnable() {
			@Override
			public void run() {
				try {
					// Runs on the worker thread and reads page when the task runs, so an increment
					// made before it starts is used.
					final GalleryData data = ApiClient.loadList(view.activity, view.actionItem, "", view.page, 0, "");
					// The result is posted back because the grid and its adapter may only change
					// on the UI thread.
					view.post(new Runnable() {
						@Override
						public void run() {
							// The dialog and the loading flag are cleared first, on success and
							// failure alike.
							view.loadingDialog.dismiss();
							view.loading = false;
							// A failed status shows its message and leaves the items and page
							// total as they were.
							if (!data.status.success) {
								ActionLauncher.showError(view.activity, data.status.message, data.status);
								return;
							}
							view.totalPages = data.paging.count;
							// Entries are appended, not replaced, so pages build up: after two
							// pages of 10 entries each, the grid holds 20.
							view.items.addAll(data.entries);
							view.adapter.setItems(view.items);
						}
					});
				} catch (final Exception e) {
					view.post(new Runnable() {
						@Override
						public void run() {
							view.loadingDialog.dismiss();
							view.loading = false;
							// String.valueOf turns a null exception message into the text "null".
							ActionLauncher.showError(view.activity, String.valueOf(e.getMessage()), null);
						}
					});
				}
			}
		};
	}
}
