/*
 * Robolectric tests for the map screens: the place card, the map list, the map key check, the
 * locate button on the Google map view, and shake paging. Screens are opened with ListsTest.open.
 * The location and sensor services are set up through their shadows before the screen opens. The
 * shake test closes its screen through ListsTest.screen, the controller of the screen it opened,
 * and then checks that no sensor listeners remain.
 */
package cn.ralrotra.client3373897;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;
import cn.ralrotra.client3373897.view.CListGMapView;
import cn.ralrotra.client3373897.view.CListMapView;
import unnamed.GeneralListener;

import com.google.android.gms.maps.GoogleMap;

@RunWith(RobolectricTestRunner.class)
public class MapsTest extends AppTestSupport {
	@Test
	public void mapCardShowsThePlaceAndItsPhoneRowDials() throws Exception {
		// Type 8 with param harbour opens a MapCardActivity, not a list screen.
		final BaseActivity activity = ListsTest.open(8, "harbour");
		assertTrue(activity instanceof MapCardActivity);
		// The address is filled in only after the place loads, so the wait keys on its length.
		waitFor(() -> ((TextView) activity.findViewById(R.id.map_address)).getText().length() > 0);
		assertEquals("12 Quay St", ((TextView) activity.findViewById(R.id.map_address)).getText().toString());
		assertEquals("Open daily 9-21", ((TextView) activity.findViewById(R.id.map_description)).getText().toString());
		assertEquals("Harbour shop", activity.titleView.getText().toString());
		// The phone row starts ACTION_DIAL with a tel: URI, which opens the dialer without placing
		// a call.
		activity.findViewById(R.id.map_phone_row).performClick();
		Intent dial = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:02112345678", dial.getData().toString());
	}

	@Test
	public void mapListShowsThePlacesAndOpensTheirCards() throws Exception {
		BaseActivity activity = ListsTest.open(266, "ListID=places");
		assertTrue(CListMapView.getMapView().isShown());
		// The place list is the second child of the content view, next to the map.
		final AbsListView list = (AbsListView) ((ViewGroup) activity.contentLayout.getChildAt(0)).getChildAt(1);
		waitFor(() -> list.getAdapter().getCount() == 2);
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("Hill shop", ListsTest.text(row, R.id.banner_title));
		// Each row opens its place card for result.
		row.performClick();
		Intent opened = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(MapCardActivity.class.getName(), opened.getComponent().getClassName());
	}

	@Test
	public void aMapKeyErrorIsReportedAndMarksTheKeyInvalid() throws Exception {
		MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
		// onGetPermissionState is expected to leave mapKeyValid true for 300, and to set it false
		// with a network-error toast for 0.
		new GeneralListener().onGetPermissionState(300);
		assertTrue(application.mapKeyValid);
		new GeneralListener().onGetPermissionState(0);
		assertFalse(application.mapKeyValid);
		assertEquals(application.getString(R.string.networkerror), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void locateWithLocationOffOpensTheLocationSettings() throws Exception {
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		// With both providers off, locate still turns the my-location layer on, and it also sends
		// the user to the location settings.
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		BaseActivity activity = ListsTest.open(267, "");
		CListGMapView view = (CListGMapView) activity.contentLayout.getChildAt(0);
		CListGMapView.getLocateButton(view).performClick();
		waitFor(() -> CListGMapView.isMyLocationShown(view));
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
		assertTrue(CListGMapView.getGoogleMap(view).isMyLocationEnabled());
	}

	@Test
	public void locateMovesTheCameraToTheLastFixAndASecondTapTurnsItOff() throws Exception {
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		BaseActivity activity = ListsTest.open(267, "");
		CListGMapView view = (CListGMapView) activity.contentLayout.getChildAt(0);
		GoogleMap map = CListGMapView.getGoogleMap(view);
		// before any fix the layer comes on and the camera stays put
		CListGMapView.getLocateButton(view).performClick();
		waitFor(() -> CListGMapView.isMyLocationShown(view));
		assertEquals(null, map.getCameraPosition());
		CListGMapView.getLocateButton(view).performClick();
		waitFor(() -> !CListGMapView.isMyLocationShown(view));
		// Once a fix exists, locate centres the camera on it at zoom 14 and enables the compass,
		// without opening the settings.
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(31.23);
		fix.setLongitude(121.47);
		shadowOf(manager).simulateLocation(fix);
		CListGMapView.getLocateButton(view).performClick();
		waitFor(() -> map.getCameraPosition() != null);
		assertEquals(31.23, map.getCameraPosition().target.latitude, 1e-6);
		assertEquals(14, map.getCameraPosition().zoom, 0);
		assertTrue(map.getUiSettings().isCompassEnabled());
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
		// The layer state alternates with each tap, so this fourth tap turns the layer and the
		// compass off.
		CListGMapView.getLocateButton(view).performClick();
		waitFor(() -> !CListGMapView.isMyLocationShown(view));
		assertFalse(map.isMyLocationEnabled());
		assertFalse(map.getUiSettings().isCompassEnabled());
	}

	@Test
	public void shakingPagesThroughTheListThenFromTheFirstUntilTheScreenCloses() throws Exception {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// The accelerometer is added before the screen opens, since getDefaultSensor finds nothing
		// otherwise.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		BaseActivity activity = ListsTest.open(268, "ListID=prizes");
		final AbsListView list = (AbsListView) ((ViewGroup) activity.contentLayout.getChildAt(0)).getChildAt(1);
		Sensor sensor = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// one prize a page, three pages: the fourth shake starts again at the first; shakes count once a second
		for (String prize : new String[] { "Prize A", "Prize B", "Prize C", "Prize A" }) {
			// Sleeping 1.1 s between shakes puts each one past the once-a-second limit, so every
			// shake counts.
			Thread.sleep(1100);
			// 30 m/s² on x with gravity on z is a reading the screen treats as a shake.
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[] { 30, 0, SensorManager.GRAVITY_EARTH }).build());
			waitFor(() -> list.getAdapter().getCount() == 1 && prize.equals(ListsTest.text(list.getAdapter().getView(0, null, list), R.id.banner_title)));
		}
		// Destroying the screen through its controller must unregister its listener, as the final
		// assertion checks.
		ListsTest.screen.pause().stop().destroy();
		assertTrue(shadowOf(sensors).getListeners().isEmpty());
	}
}
