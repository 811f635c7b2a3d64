/*
 * Robolectric tests for the start screen main: its list shows the items of action group 0 from the
 * stub server, and a row click launches that row's item. A missing group shows the server's error
 * message. The list is measured and laid out by hand so that its rows exist as child views before
 * getChildAt is used.
 */
package cn.ralrotra.client3373897;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import server.StubServer;
import unnamed.ActionItem;

@RunWith(RobolectricTestRunner.class)
public class MainTest extends AppTestSupport {
	@Test
	public void showsTheModulesTheServerHolds() throws Exception {
		main activity = Robolectric.buildActivity(main.class).setup().get();
		final ListView list = (ListView) activity.findViewById(R.id.main_list);
		waitFor(() -> list.getAdapter().getCount() > 0);
		// The expected count is read from the same stub data the screen loads, so the check
		// follows the data; the next line requires at least two items.
		int count = StubServer.data.getJSONObject("actionGroups").getJSONObject("0").getJSONArray("items").length();
		assertTrue(count >= 2);
		assertEquals(count, list.getAdapter().getCount());
		// measure(0, 0) passes UNSPECIFIED in both directions, and the tall layout lets the needed
		// rows be created as children.
		list.measure(0, 0);
		list.layout(0, 0, 480, 2000);
		assertEquals("Shop", ((TextView) list.getChildAt(0).findViewById(R.id.action_item_title)).getText().toString());
	}

	@Test
	public void aRowLaunchesItsItem() throws Exception {
		main activity = Robolectric.buildActivity(main.class).setup().get();
		final ListView list = (ListView) activity.findViewById(R.id.main_list);
		waitFor(() -> list.getAdapter().getCount() > 0);
		list.measure(0, 0);
		list.layout(0, 0, 480, 2000);
		// Scans the adapter items for type 263; with no such item it runs past the end and throws.
		// The child index matches the adapter index only because the list is at its top.
		int row = 0;
		while (((ActionItem) list.getAdapter().getItem(row)).actionType != 263)
			row++;
		list.getChildAt(row).performClick();
		Intent started = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
		assertEquals(BaseActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("ListID=shoes", ((ActionItem) started.getSerializableExtra("ActionItem")).actionParam);
	}

	@Test
	public void aServerErrorShowsItsMessage() throws Exception {
		// Removing group 0 makes the stub server answer with an error, which latestAlert waits on
		// before the dialog is read.
		StubServer.data.getJSONObject("actionGroups").remove("0");
		Robolectric.buildActivity(main.class).setup();
		latestAlert();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("No actions for zone 0", org.robolectric.Shadows.shadowOf(dialog).getMessage().toString());
	}
}
