/*
 * Tests the receiver address screens under Robolectric against the stub server's seed addresses:
 * picking an address from the list, editing and saving one, and filling a new address through the
 * three-level region picker. Each screen is reached through a real tap. When a screen returns a
 * result, the test reads it from the Robolectric shadow and hands it back to the caller with
 * receiveResult. Between steps the tests run the main looper with waitFor until the background
 * loads have landed.
 */
package cn.ralrotra.client3373897;

import static cn.ralrotra.client3373897.OrdersTest.action;
import static cn.ralrotra.client3373897.OrdersTest.logIn;
import static cn.ralrotra.client3373897.OrdersTest.next;
import static cn.ralrotra.client3373897.OrdersTest.open;
import static cn.ralrotra.client3373897.OrdersTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import cn.ralrotra.client3373897.view.WeShopReceiverAddressDetailView;
import cn.ralrotra.client3373897.view.WeShopReceiverAddressMgtView;
import server.StubServer;
import unnamed.ReceiverAddress;

@RunWith(RobolectricTestRunner.class)
public class AddressesTest extends AppTestSupport {
	/**
	 * The list screen's root view is the first child of contentLayout; the cast fails with a
	 * ClassCastException if another screen is showing.
	 */
	private static ListView list(BaseActivity activity) {
		return WeShopReceiverAddressMgtView.getListView((WeShopReceiverAddressMgtView) activity.contentLayout.getChildAt(0));
	}

	private static View row(final ListView list, int position) throws Exception {
		// Rows arrive from the server in the background, so this runs the main looper until the
		// adapter holds more than position rows, or fails after waitFor's time limit.
		waitFor(() -> list.getAdapter().getCount() > position);
		// A null convertView makes the adapter build a fresh row that is not attached to the list,
		// but its click listeners still work when tapped.
		return list.getAdapter().getView(position, null, list);
	}

	/** Taps a row of the city picker on screen and returns the level it opens. */
	private static BaseActivity pick(BaseActivity picker, int position) throws Exception {
		row(cities(picker), position).performClick();
		return next(picker);
	}

	private static ListView cities(BaseActivity picker) {
		// Relies on a fixed layout: the picker's root is a ViewGroup whose first child is the
		// ListView of regions.
		return (ListView) ((ViewGroup) picker.contentLayout.getChildAt(0)).getChildAt(0);
	}

	/** The editor for a new address, opened by the list's add button. */
	private static BaseActivity newAddress() throws Exception {
		BaseActivity activity = open(action(210, ""));
		// Action 210 opens the address list; its add button starts the empty editor, which next
		// returns.
		WeShopReceiverAddressMgtView.getAddButton((WeShopReceiverAddressMgtView) activity.contentLayout.getChildAt(0)).performClick();
		return next(activity);
	}

	private static BaseActivity openPicker(BaseActivity editor) throws Exception {
		// Tapping the province field starts the picker's first level, which lists provinces.
		WeShopReceiverAddressDetailView.getProvinceView((WeShopReceiverAddressDetailView) editor.contentLayout.getChildAt(0)).performClick();
		return next(editor);
	}

	@Test
	public void aTappedNameIsThePickedAddress() throws Exception {
		logIn("u1");
		BaseActivity activity = open(action(210, ""));
		// Row 0 holds u1's first seeded address.
		View row = row(list(activity), 0);
		assertEquals("Li Lei", text(row, R.id.receiverItemName));
		assertEquals("No. 1 Keji Road", text(row, R.id.receiverItemAddress));
		row.findViewById(R.id.receiverItemName).performClick();
		// Tapping the name returns result code 10002 with the chosen ReceiverAddress under the
		// "ReceiverInfo" extra, here the "Li Lei" entry.
		assertEquals(10002, shadowOf(activity).getResultCode());
		assertEquals("Li Lei", ((ReceiverAddress) shadowOf(activity).getResultIntent().getSerializableExtra("ReceiverInfo")).name);
	}

	@Test
	public void anEditedAddressIsSavedAndTheListReloads() throws Exception {
		logIn("u1");
		BaseActivity activity = open(action(210, ""));
		row(list(activity), 0).findViewById(R.id.receiverItemEdit).performClick();
		// The shadow only records the editor's intent, so the test builds the editor activity from
		// it itself.
		Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
		final BaseActivity editor = Robolectric.buildActivity(BaseActivity.class, started).setup().get();
		WeShopReceiverAddressDetailView view = (WeShopReceiverAddressDetailView) editor.contentLayout.getChildAt(0);
		assertEquals("Nanshan", WeShopReceiverAddressDetailView.getDistrictView(view).getText().toString());
		// The save button is found by its fixed position, child 7 of the detail view.
		View save = view.getChildAt(7);
		WeShopReceiverAddressDetailView.getNameView(view).setText("");
		save.performClick();
		// An empty name blocks the save and shows this message; the stored address is left
		// untouched.
		waitFor(() -> OrdersTest.dialogMessage().equals("Please fill in the receiver's name"));
		WeShopReceiverAddressDetailView.getNameView(view).setText("Han Meimei");
		save.performClick();
		waitFor(() -> editor.isFinishing());
		// A saved edit finishes with 10003 and rewrites entry 0 of u1's addresses on the server.
		assertEquals(10003, shadowOf(editor).getResultCode());
		assertEquals("Han Meimei", StubServer.data.getJSONObject("addresses").getJSONArray("u1").getJSONObject(0).getString("name"));
		// The list reloads when 10003 comes back, so the new name shows once the fresh rows
		// arrive.
		shadowOf(activity).receiveResult(started, 10003, null);
		final ListView list = list(activity);
		waitFor(() -> text(list.getAdapter().getView(0, null, list), R.id.receiverItemName).equals("Han Meimei"));
	}

	@Test
	public void theCityPickerFillsTheNewAddress() throws Exception {
		logIn("u2");
		BaseActivity editor = newAddress();
		BaseActivity provinces = openPicker(editor);
		// Province row 0, city row 1 and district row 2 together give Guangdong, Shenzhen and
		// Nanshan.
		BaseActivity cities = pick(provinces, 0);
		BaseActivity districts = pick(cities, 1);
		row(cities(districts), 2).performClick();
		// Only the deepest level sets its result at once; the test then passes 10000 back up each
		// level by hand.
		assertEquals(10000, shadowOf(districts).getResultCode());
		shadowOf(cities).receiveResult(districts.getIntent(), 10000, shadowOf(districts).getResultIntent());
		// On getting the district's result, the city level closes and passes its own result on.
		assertTrue(cities.isFinishing());
		shadowOf(provinces).receiveResult(cities.getIntent(), 10000, shadowOf(cities).getResultIntent());
		shadowOf(editor).receiveResult(provinces.getIntent(), 10000, shadowOf(provinces).getResultIntent());
		WeShopReceiverAddressDetailView view = (WeShopReceiverAddressDetailView) editor.contentLayout.getChildAt(0);
		// The region text ends with a space, so the saved region is "Guangdong Shenzhen Nanshan "
		// plus the street "Yuehai".
		assertEquals("Guangdong Shenzhen Nanshan ", WeShopReceiverAddressDetailView.getRegion(view));
		WeShopReceiverAddressDetailView.getStreetView(view).setText("Yuehai");
		WeShopReceiverAddressDetailView.getNameView(view).setText("Wang Wu");
		WeShopReceiverAddressDetailView.getPhoneView(view).setText("139");
		view.getChildAt(7).performClick();
		waitFor(() -> editor.isFinishing());
		JSONObject saved = StubServer.data.getJSONObject("addresses").getJSONArray("u2").getJSONObject(0);
		assertEquals("Guangdong Shenzhen Nanshan Yuehai", saved.getString("region"));
		// The chosen district's id from the seed data is saved as cityId.
		assertEquals(111, saved.getInt("cityId"));
	}

	@Test
	public void aCityWithNoLowerLevelSaysSo() throws Exception {
		logIn("u1");
		BaseActivity cities = pick(openPicker(newAddress()), 1);
		// City row 1 under province 1 has no districts, so tapping it shows a message and opens no
		// further level.
		row(cities(cities), 1).performClick();
		waitFor(() -> OrdersTest.dialogMessage().equals("There is no smaller region"));
	}
}
