/*
 * Shows an action's entries in a plain list and can fetch them again through reload. The
 * constructor registers a ListActivityResultListener on the activity and starts the first load.
 * reload fetches page 1 on a background thread, then on the UI thread replaces the rows and hands
 * the page data to the activity.
 */
package cn.ralrotra.client3373897.view;

import java.util.ArrayList;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;
import cn.ralrotra.client3373897.BaseActivity;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.FolderAdapter;
import unnamed.GalleryData;
import unnamed.ListActivityResultListener;

/**
 * A plain list of an action's entries; it loads again when a screen it opened returns.
 */
public class CListView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private FolderAdapter listAdapter;
	private ArrayList items = new ArrayList();
	private GalleryData pageData;

	public CListView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.actionItem = item;
		ListView listView = new ListView(activity);
		listAdapter = new FolderAdapter(null, activity, LayoutInflater.from(activity), items);
		listView.setAdapter(listAdapter);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Replaces whatever result listener the activity had before, so results go to this list.
		activity.activityResultListener = new ListActivityResultListener(this, item);
		reload(this, activity);
	}

	public static BaseActivity getBaseActivity(CListView view) {
		return view.activity;
	}

	public static GalleryData getPageData(CListView view) {
		return view.pageData;
	}

	public static FolderAdapter getListAdapter(CListView view) {
		return view.listAdapter;
	}

	/** Fetches the list's first page off the UI thread and shows it in place of the rows shown. */
	public static void reload(final CListView view, final BaseActivity activity) {
		new Thread() {
			@Override
			public void run() {
				try {
					final GalleryData data = ApiClient.loadList(activity, view.actionItem, "", 1, 0, "");
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// The page data is stored even when its status failed, so getPageData
							// returns the latest answer.
							view.pageData = data;
							if (!data.status.success) {
								ActionLauncher.showError(activity, data.status.message, data.status);
								return;
							}
							// Cleared before adding, so a reload replaces the rows: 5 old rows and
							// 3 new ones leave 3.
							view.items.clear();
							view.items.addAll(data.entries);
							view.listAdapter.notifyDataSetChanged();
							// The activity gets the page data only after the rows are updated.
							activity.applyPageData(data);
						}
					});
				} catch (final Exception e) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							ActionLauncher.showError(activity, String.valueOf(e.getMessage()), null);
						}
					});
				}
			}
		}.start();
	}
}
