/*
 * Robolectric tests of the options list, the local settings screen, the update check and log out,
 * run against StubServer. open builds OptionListActivity with its extras and lays out its list so
 * the rows exist as children. click and clickLatestDialog idle the main looper after each tap, so
 * work posted by the tap runs before the checks. Tests that change StubServer data, sessions or
 * ServerUrls fields restore the shared fields in finally blocks or start from cleared cookies.
 */
package cn.ralrotra.client3373897;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.widget.ListView;
import android.widget.TextView;
import server.StubServer;
import unnamed.HttpClient;
import unnamed.ServerUrls;

@RunWith(RobolectricTestRunner.class)
public class OptionListTest extends AppTestSupport {
	private OptionListActivity open() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OptionListActivity.class)
				.putExtra("isExtends", true).putExtra("isFromUserInfo", true).putExtra("HideAccount", true);
		OptionListActivity activity = Robolectric.buildActivity(OptionListActivity.class, intent).setup().get();
		// Unspecified specs and then a 480 by 800 layout give the list its three row views.
		activity.listView.measure(0, 0);
		activity.listView.layout(0, 0, 480, 800);
		return activity;
	}

	private static void click(ListView list, int row) {
		list.getChildAt(row).performClick();
		// Runs whatever the click posted to the main thread, such as opening a dialog.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String latestMessage() {
		// Expects a latest dialog with a message; otherwise the call fails with an exception.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	private static void clickLatestDialog(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void theOptionsListOpensTheSettings() throws Exception {
		OptionListActivity activity = open();
		String[] rows = { "Settings", "Check for updates", "Log out" };
		assertEquals(rows.length, activity.listView.getChildCount());
		for (int i = 0; i < rows.length; i++)
			assertEquals(rows[i], ((TextView) activity.listView.getChildAt(i).findViewById(R.id.ItemTitle)).getText().toString());
		click(activity.listView, 0);
		assertEquals(new ComponentName(activity, LocalSettingsActivity.class), shadowOf(activity).getNextStartedActivity().getComponent());
	}

	@Test
	public void settingsSaveTheChoiceAndStartOrStopThePolling() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Reads the default preferences file, named after the package with "_preferences"
		// appended.
		SharedPreferences prefs = app.getSharedPreferences("cn.ralrotra.client3373897_preferences", 0);
		LocalSettingsActivity activity = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
		ListPreference interval = (ListPreference) activity.findPreference("interval");
		assertEquals("6 hours", interval.getSummary().toString());
		// Simulates tapping the interval row by its position in the screen's list.
		activity.getPreferenceScreen().onItemClick(null, null, interval.getOrder(), 0);
		AlertDialog choices = ShadowAlertDialog.getLatestAlertDialog();
		// Picks entry index 1, shown as "1 hour" and stored as 3600000 ms, that is 60 × 60 × 1000.
		choices.getListView().performItemClick(null, 1, 1);
		// Without this explicit dismiss the choice's summary update would never run.
		choices.dismiss(); // the dialog's own dismissal is posted to its window, which Robolectric never attaches
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("1 hour", interval.getSummary().toString());
		assertEquals("3600000", prefs.getString("interval", ""));
		// Changing the interval stops CheckNewService first and then starts it again.
		assertEquals(new ComponentName(app, CheckNewService.class), shadowOf(app).getNextStoppedService().getComponent());
		assertEquals(new ComponentName(app, CheckNewService.class), shadowOf(app).getNextStartedService().getComponent());

		CheckBoxPreference notifications = (CheckBoxPreference) activity.findPreference("bgnotification");
		// Tapping the checkbox turns bgnotification off, so the service is stopped.
		activity.getPreferenceScreen().onItemClick(null, null, notifications.getOrder(), 0);
		assertFalse(prefs.getBoolean("bgnotification", true));
		assertEquals("Off", notifications.getSummary().toString());
		assertEquals(new ComponentName(app, CheckNewService.class), shadowOf(app).getNextStoppedService().getComponent());
	}

	@Test
	public void checkForUpdatesShowsTheVersionsAndTheDownload() throws Exception {
		final OptionListActivity activity = open();
		click(activity.listView, 1);
		// The progress dialog is shown first; wait until a different dialog has become the latest.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != OptionListActivity.getProgressDialog(activity));
		// The message ends with the installed version 1.0 and the server's latest version 1.1.
		assertTrue(latestMessage().endsWith("1.0\nLatest version：1.1"));
		clickLatestDialog(AlertDialog.BUTTON_POSITIVE);
		// The positive button opens the download URL from the stub server.
		assertEquals("http://127.0.0.1:18080/download/client3373897.apk", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void checkForUpdatesShowsTheServersRefusalAndANetworkError() throws Exception {
		// Without this app's entry the server answers with a refusal text, which is shown as it
		// stands.
		StubServer.data.getJSONObject("updates").remove("3373897");
		final OptionListActivity activity = open();
		click(activity.listView, 1);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != OptionListActivity.getProgressDialog(activity));
		assertEquals("No update information for this app", latestMessage());

		// Without any update data the request fails and the network error is shown; the reset
		// keeps the earlier dialog from being taken for the new one.
		StubServer.data.remove("updates");
		ShadowAlertDialog.reset();
		click(activity.listView, 1);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != OptionListActivity.getProgressDialog(activity));
		assertEquals(activity.getString(R.string.networkerror), latestMessage());
		assertFalse(OptionListActivity.getProgressDialog(activity).isShowing());
	}

	@Test
	public void logOutEndsTheSessionOnTheServer() throws Exception {
		HttpClient.clearCookies();
		// Registers token-9 as u9's session and sets it as the login string, so the log out
		// request carries a session the server knows.
		StubServer.sessions.put("token-9", "u9");
		ServerUrls.loginString = "token-9";
		MyApplication.loggedIn = true;
		final OptionListActivity activity = open();
		click(activity.listView, 2);
		assertEquals(activity.getString(R.string.is_logout), latestMessage());
		clickLatestDialog(AlertDialog.BUTTON_POSITIVE);
		// The activity finishes only after the server has ended the session.
		waitFor(() -> activity.isFinishing());
		assertFalse(StubServer.sessions.containsKey("token-9"));
		assertFalse(MyApplication.loggedIn);
		// The result carries code 10099 and passes isFromUserInfo back to the caller.
		assertEquals(10099, shadowOf(activity).getResultCode());
		assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("isFromUserInfo", false));
		assertEquals("You have logged out", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void logOutWithoutASessionFailsAndStays() throws Exception {
		HttpClient.clearCookies();
		// With no cookies and an empty login string the server finds no session, so log out fails
		// and the activity stays open.
		ServerUrls.loginString = "";
		final OptionListActivity activity = open();
		click(activity.listView, 2);
		clickLatestDialog(AlertDialog.BUTTON_POSITIVE);
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Logout failed", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		assertFalse(OptionListActivity.getProgressDialog(activity).isShowing());

		// A network error: no page answers under another extension.
		ServerUrls.pageExtension = "none";
		try {
			click(activity.listView, 2);
			clickLatestDialog(AlertDialog.BUTTON_POSITIVE);
			// The earlier toast is still counted, so wait for a second one.
			waitFor(() -> ShadowToast.shownToastCount() == 2);
		} finally {
			// Restore the extension that every other request relies on.
			ServerUrls.pageExtension = "json";
		}
		assertEquals("Logout failed", ShadowToast.getTextOfLatestToast());
		assertFalse(OptionListActivity.getProgressDialog(activity).isShowing());
	}
}
