/*
 * Lays out a locate button above a full-size map view and connects a location client during
 * construction. MapLocateClickListener is handed this view. It can reach the map, the client, the
 * button and the shown flag only through the static accessors. isLocationServiceEnabled reports
 * whether any position provider is switched on.
 */
package cn.ralrotra.client3373897.view;

import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.R;
import unnamed.ActionItem;
import unnamed.MapLocateClickListener;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

/**
 * A Google map with a button that shows where the user is and moves the camera there.
 */
public class CListGMapView extends LinearLayout {
	public View contentView;
	private MapView mapView;
	private ImageView locateButton;
	private LocationClient locationClient;
	private boolean myLocationShown;

	public CListGMapView(BaseActivity activity, ActionItem item) {
		super(activity);
		setOrientation(VERTICAL);
		// contentView is this layout itself.
		contentView = this;
		locateButton = new ImageView(activity);
		locateButton.setBackgroundResource(R.drawable.ic_map_locate);
		locateButton.setOnClickListener(new MapLocateClickListener(this));
		addView(locateButton);
		mapView = new MapView(activity);
		addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		locationClient = new LocationClient(activity);
		// connect works asynchronously, so a location is only available once the client reports it
		// is connected.
		locationClient.connect();
	}

	public static boolean isMyLocationShown(CListGMapView view) {
		return view.myLocationShown;
	}

	public static void setMyLocationShown(CListGMapView view, boolean shown) {
		view.myLocationShown = shown;
	}

	public static GoogleMap getGoogleMap(CListGMapView view) {
		// May return null while the map is not yet available.
		return view.mapView.getMap();
	}

	public static View getLocateButton(CListGMapView view) {
		return view.locateButton;
	}

	public static LocationClient getLocationClient(CListGMapView view) {
		return view.locationClient;
	}

	public static boolean isLocationServiceEnabled(Context context) {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// True when either GPS or the network provider is enabled. With both off it returns false.
		return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}
}
