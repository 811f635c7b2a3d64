/*
 * Toggles the map's my-location display. Turning it on switches on the location layer, the
 * highlighted button and the compass. It then opens the system location settings when location
 * services are off, or moves the camera to the last known fix. Turning it off reverses the layer,
 * icon and compass changes.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

final class MapLocateRunnable implements Runnable {
	private MapLocateClickListener owner;

	MapLocateRunnable(MapLocateClickListener listener) {
		owner = listener;
	}

	@Override
	public final void run() {
		// The shown flag is kept in the map view and flipped on each branch, so each tap switches
		// the state.
		if (CListGMapView.isMyLocationShown(owner.mapView)) {
			CListGMapView.getGoogleMap(owner.mapView).setMyLocationEnabled(false);
			CListGMapView.getLocateButton(owner.mapView).setBackgroundResource(R.drawable.ic_map_locate);
			CListGMapView.getGoogleMap(owner.mapView).getUiSettings().setCompassEnabled(false);
			CListGMapView.setMyLocationShown(this.owner.mapView, false);
		} else {
			CListGMapView.getGoogleMap(owner.mapView).setMyLocationEnabled(true);
			CListGMapView.getLocateButton(owner.mapView).setBackgroundResource(R.drawable.ic_map_locate_selected);
			CListGMapView.getGoogleMap(owner.mapView).getUiSettings().setCompassEnabled(true);
			CListGMapView.setMyLocationShown(this.owner.mapView, true);
			// The shown flag is already true when settings open, so the next tap turns the layer
			// off without recentering.
			if (!CListGMapView.isLocationServiceEnabled(owner.mapView.getContext())) {
				Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
				owner.mapView.getContext().startActivity(intent);
			} else {
				// Centers on the last known fix at zoom 14 only when a location client exists, is
				// connected and has a fix; otherwise the camera stays put.
				if (CListGMapView.getLocationClient(owner.mapView) != null && CListGMapView.getLocationClient(owner.mapView).isConnected()
						&& CListGMapView.getLocationClient(owner.mapView).getLastLocation() != null)
					CListGMapView.getGoogleMap(owner.mapView).animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(CListGMapView.getLocationClient(owner.mapView).getLastLocation().getLatitude(), CListGMapView.getLocationClient(owner.mapView).getLastLocation().getLongitude()), 14));
			}
		}
	}
}
