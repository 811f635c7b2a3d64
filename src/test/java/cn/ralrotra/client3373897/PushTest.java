/*
 * Robolectric tests for the app's notifications, which arrive two ways. One is the polling alarm
 * that CheckNewService schedules and CheckAlarmReceiver handles. The other is push: broadcasts go
 * to BootReceiver, and messages fed through PushApi go to the TuisongService connection. setUp
 * sets the preference window to cover every hour ("0" to "23"), reads the current hour so tests
 * can move the window around it, and gives the shadow ConnectivityManager a connected Wi-Fi
 * network with background data allowed. Tests look a notification up by the message's NewLastID,
 * and read the intent behind its contentIntent to check what a tap opens.
 */
package cn.ralrotra.client3373897;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import cn.ralrotra.push.TuisongService;
import server.PushApi;
import server.StubServer;
import unnamed.ServerUrls;

@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppTestSupport {
	/**
	 * The action that push broadcasts carry; push() addresses it to this app's package only.
	 */
	private static final String PUSH = "android.cn.zhui.push3373897";
	private Application app;
	private SharedPreferences prefs;
	private NotificationManager notifications;
	/**
	 * The current hour, 0 to 23, as formatted by "HH"; tests set the start and end hours relative
	 * to it.
	 */
	private int hour;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// The file name is the package name plus "_preferences", the name Android uses for default
		// shared preferences, so the values written here are the ones the app reads.
		prefs = app.getSharedPreferences("cn.ralrotra.client3373897_preferences", 0);
		notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		hour = Integer.parseInt(new SimpleDateFormat("HH").format(new Date()));
		// commit writes synchronously, so the values are in place before any receiver or service
		// runs.
		prefs.edit().putString("starttime", "0").putString("endtime", "23").commit();
		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Code that queries ConnectivityManager sees a connected Wi-Fi network with background
		// data allowed.
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		shadowOf(connectivity).setBackgroundDataSetting(true);
	}

	private Intent push(long id, String content) {
		// SCID 1, SoftID 3373897, ZhuiType 10 and ZhuiID 7 are the same in every message; only
		// NewLastID and the content vary.
		return new Intent(PUSH).setPackage(app.getPackageName()).putExtra("SCID", 1).putExtra("SoftID", 3373897)
				.putExtra("NewLastID", id).putExtra("NewContent", content).putExtra("ZhuiType", 10).putExtra("ZhuiID", 7);
	}

	/** Runs the main looper for a while, for what must not happen. */
	private static void idle(int millis) throws InterruptedException {
		// Runs the looper in 20 ms rounds, so 1000 ms gives 50 rounds, which leaves time for any
		// asynchronous work to show up.
		for (int i = 0; i < millis / 20; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	@Test
	public void thePollingAlarmShowsTheServersNewsAsANotification() throws Exception {
		// 3600000 ms is one hour; the alarm the service schedules must repeat at that interval.
		prefs.edit().putString("interval", "3600000").commit();
		// Only create is called; creating the service is enough to schedule the alarm.
		Robolectric.buildService(CheckNewService.class, new Intent("cn.ralrotra.client3373897.CheckNewService")).create();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertEquals(3600000, alarm.interval);
		// Firing the alarm runs the poll. Its notification appears asynchronously under the first
		// pushNews entry's id, 101, and a tap on it opens AlarmAlert with that content.
		alarms.fireAlarm(alarm);
		waitFor(() -> shadowOf(notifications).getNotification(101) != null);
		Notification notification = shadowOf(notifications).getNotification(101);
		Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(new ComponentName(app, AlarmAlert.class), tap.getComponent());
		assertEquals(StubServer.data.getJSONArray("pushNews").getJSONObject(0).getString("NewContent"), tap.getStringExtra("NewContent"));
		// The vibrate preference is not set here, so only the default sound is on.
		assertEquals(Notification.DEFAULT_SOUND, notification.defaults);
		// LastID is stored as the handled message's id, so the same news is not reported again.
		waitFor(() -> prefs.getLong("LastID", 0) == 101);
	}

	@Test
	public void thePollOnlyRunsForThisAppWithNotificationsOnAndInsideTheHours() throws Exception {
		// Each call falls under one rejected case: another app's AppID, no AppID at all, a start
		// hour after now, and notifications switched off. None of them may notify or move LastID.
		Intent alarm = new Intent(app, CheckAlarmReceiver.class);
		new CheckAlarmReceiver().onReceive(app, new Intent(alarm).putExtra("AppID", "other.app"));
		new CheckAlarmReceiver().onReceive(app, alarm);
		prefs.edit().putString("starttime", String.valueOf(hour + 1)).commit();
		new CheckAlarmReceiver().onReceive(app, new Intent(alarm).putExtra("AppID", "cn.ralrotra.client3373897"));
		// The start hour goes back to "0", so only the notifications switch rejects this last
		// call.
		prefs.edit().putString("starttime", "0").putBoolean("bgnotification", false).commit();
		new CheckAlarmReceiver().onReceive(app, new Intent(alarm).putExtra("AppID", "cn.ralrotra.client3373897"));
		idle(1000);
		assertEquals(0, shadowOf(notifications).size());
		assertEquals(0, prefs.getLong("LastID", 0));
	}

	@Test
	public void thePushServiceBroadcastsEachMessageItGets() throws Exception {
		// Creating the service opens its connection in the background.
		ServiceController<TuisongService> service = Robolectric
				.buildService(TuisongService.class, new Intent("cn.ralrotra.push.TuisongService")).create();
		final JSONObject message = new JSONObject().put("SCID", 2).put("SoftID", 3373897).put("NewLastID", 202)
				.put("NewContent", "Your order has shipped").put("ZhuiType", 237).put("ZhuiID", 9);
		try {
			// push is retried inside waitFor until it returns more than zero and the notification
			// has appeared, because the connection may not be up on the first attempts.
			waitFor(() -> PushApi.push(message) > 0 && shadowOf(notifications).getNotification(202) != null);
		} finally {
			// The service is destroyed in finally, so its connection is closed even when the wait
			// fails.
			service.destroy();
		}
		Intent tap = shadowOf(shadowOf(notifications).getNotification(202).contentIntent).getSavedIntent();
		assertEquals("Your order has shipped", tap.getStringExtra("NewContent"));
		assertEquals(237, tap.getIntExtra("ZhuiType", 0));
	}

	@Test
	public void aDroppedPushConnectionEndsTheServiceAndTheRestartedOneDeliversTheNextMessage() throws Exception {
		app.getSharedPreferences("login", 0).edit().putString("loginstr", "token-7").commit();
		ServiceController<TuisongService> first = Robolectric
				.buildService(TuisongService.class, new Intent("cn.ralrotra.push.TuisongService")).create();
		final JSONObject before = new JSONObject().put("NewLastID", 1).put("NewContent", "before");
		waitFor(() -> PushApi.push(before) > 0 && shadowOf(notifications).getNotification(1) != null);
		// After drop closes the connection, the service stops itself. Destroying it then sends
		// "cn.ralrotra.push.destroy", which must be the latest broadcast.
		PushApi.drop();
		waitFor(() -> shadowOf(first.get()).isStoppedBySelf());
		first.destroy();
		Intent destroyed = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
		assertEquals("cn.ralrotra.push.destroy", destroyed.getAction());
		// BootReceiver as configured for socket mode (this build's pushmode is "http").
		new BootReceiver().onReceive(new ContextWrapper(app) {
			@Override
			public Resources getResources() {
				Resources res = super.getResources();
				return new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
					@Override
					public String getString(int id) {
						return id == R.string.pushmode ? "socket" : super.getString(id);
					}
				};
			}
		}, destroyed);
		// The second service is built from the intent BootReceiver started, which shows that
		// intent opens a working connection.
		ServiceController<TuisongService> second = Robolectric.buildService(TuisongService.class, shadowOf(app).getNextStartedService()).create();
		final JSONObject after = new JSONObject().put("NewLastID", 2).put("NewContent", "after");
		try {
			waitFor(() -> PushApi.push(after) > 0 && shadowOf(notifications).getNotification(2) != null);
		} finally {
			second.destroy();
		}
	}

	@Test
	public void twoAlertsOpenTheirOwnMessages() throws Exception {
		// Each notification's pending intent keeps its own extras, so the older alert still opens
		// "older" after the newer one arrives.
		new BootReceiver().onReceive(app, push(1, "older"));
		new BootReceiver().onReceive(app, push(2, "newer"));
		assertEquals("older", shadowOf(shadowOf(notifications).getNotification(1).contentIntent).getSavedIntent().getStringExtra("NewContent"));
		assertEquals("newer", shadowOf(shadowOf(notifications).getNotification(2).contentIntent).getSavedIntent().getStringExtra("NewContent"));
	}

	@Test
	public void aPushShowsOnlyInsideTheHourWindowWithNotificationsOn() throws Exception {
		// Start and end both equal the current hour, so the window bounds are inclusive. With
		// vibrate on, the one notification shown uses DEFAULT_ALL.
		prefs.edit().putString("starttime", String.valueOf(hour)).putString("endtime", String.valueOf(hour))
				.putBoolean("vibrate", true).commit();
		new BootReceiver().onReceive(app, push(1, "at the edges"));
		assertEquals(Notification.DEFAULT_ALL, shadowOf(notifications).getNotification(1).defaults);
		prefs.edit().putString("starttime", String.valueOf(hour + 1)).putString("endtime", "23").commit();
		new BootReceiver().onReceive(app, push(2, "before the start"));
		prefs.edit().putString("starttime", "0").putString("endtime", String.valueOf(hour - 1)).commit();
		new BootReceiver().onReceive(app, push(3, "after the end"));
		prefs.edit().putString("endtime", "23").putBoolean("bgnotification", false).commit();
		new BootReceiver().onReceive(app, push(4, "notifications off"));
		// Only the first push is shown: the second falls before the start hour, the third after
		// the end hour, and the fourth arrives with notifications off.
		assertEquals(1, shadowOf(notifications).size());
	}

	@Test
	public void bootStartsThePollingServiceOnlyForALoggedInUser() throws Exception {
		app.getSharedPreferences("login", 0).edit().putString("loginstr", "token-7").commit();
		// With a stored login token, the boot broadcast starts CheckNewService and copies the
		// token into ServerUrls.loginString.
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("cn.ralrotra.client3373897.CheckNewService", shadowOf(app).getNextStartedService().getAction());
		assertEquals("token-7", ServerUrls.loginString);

		app.getSharedPreferences("login", 0).edit().putString("loginstr", "").commit();
		// With an empty token, the destroy broadcast starts nothing and stops a service instead.
		app.sendBroadcast(new Intent("cn.ralrotra.push.destroy").setPackage(app.getPackageName()));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(app).getNextStartedService());
		assertNotNull(shadowOf(app).getNextStoppedService());
	}

	@Test
	public void theAlertsViewOpensMainWithThePushedContentAndCancelCloses() throws Exception {
		// AlarmAlert shows the pushed content in a dialog.
		AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, push(303, "New arrivals")).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("New arrivals", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the work the click posted.
		shadowOf(Looper.getMainLooper()).idle();
		Intent opened = shadowOf(alert).getNextStartedActivity();
		assertEquals(new ComponentName(app, main.class), opened.getComponent());
		// The positive button passes the push's extras on to main and finishes the alert; the
		// negative button below only finishes it.
		assertEquals(303, opened.getLongExtra("NewLastID", 0));
		assertEquals(1, opened.getIntExtra("SCID", 0));
		assertEquals(7, opened.getIntExtra("ZhuiID", 0));
		assertTrue(alert.isFinishing());

		AlarmAlert other = Robolectric.buildActivity(AlarmAlert.class, push(304, "Later")).setup().get();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(other.isFinishing());
		assertNull(shadowOf(other).getNextStartedActivity());
	}
}
