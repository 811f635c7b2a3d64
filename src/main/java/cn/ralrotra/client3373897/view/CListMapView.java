/*
 * Puts a map view above a list of an action's places and fills the list once from the first page,
 * fetched on a background thread. The map view is kept in a static field, so getMapView can reach
 * it without an instance.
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

import com.baidu.mapapi.map.MapView;

/**
 * The places of an action's list on a Baidu map, and listed below it.
 */
public class CListMapView extends LinearLayout {
	/**
	 * Static, so each new view replaces the one that getMapView returns.
	 */
	private static MapView mapView;
	private ArrayList places = new ArrayList();

	public CListMapView(final BaseActivity activity, final ActionItem item) {
		super(activity);
		setOrientation(VERTICAL);
		mapView = new MapView(activity);
		// The map's height is the activity's imageHeight, and the list below takes the rest.
		addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, activity.imageHeight));
		ListView listView = new ListView(activity);
		final FolderAdapter adapter = new FolderAdapter(null, activity, LayoutInflater.from(activity), places);
		listView.setAdapter(adapter);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		new Thread() {
			@Override
			public void run() {
				try {
					// Only page 1 is fetched; this view does no paging.
					final GalleryData data = ApiClient.loadList(activity, item, "", 1, 0, "");
					// The answer is applied on the UI thread, where the adapter may be notified.
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (!data.status.success)
								ActionLauncher.showError(activity, data.status.message, data.status);
							places.addAll(data.entries);
							adapter.notifyDataSetChanged();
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

	public static MapView getMapView() {
		return mapView;
	}
}
