/*
 * Map button handler that posts the locate toggle to the map's content view, so it runs after the
 * current click has been handled.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.CListGMapView;

public final class MapLocateClickListener implements View.OnClickListener {
	final CListGMapView mapView;

	public MapLocateClickListener(CListGMapView view) {
		mapView = view;
	}

	@Override
	public final void onClick(View v) {
		// The runnable reads the map view through this listener's mapView field.
		mapView.contentView.post(new MapLocateRunnable(MapLocateClickListener.this));
	}
}
