/*
 * Robolectric tests of the account screens against a stub server: login, registration, password
 * and user name changes, the account menu and logout. Each test starts logged out. Helpers fill a
 * screen's two text fields and tap its button, and waitFor holds a test until the result shows.
 * The checks then look at the stub server's data and sessions, shared preferences, toasts and
 * dialogs.
 */
package cn.ralrotra.client3373897;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.ListView;
import server.StubServer;
import unnamed.HttpClient;
import unnamed.ServerUrls;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestSupport {
	/**
	 * Runs before every test. The login string, flag, user info and cookies are static, so one
	 * test's session would otherwise leak into the next.
	 */
	@Before
	public void loggedOut() {
		ServerUrls.loginString = "";
		MyApplication.loggedIn = false;
		MyApplication.userInfo = null;
		HttpClient.clearCookies();
	}

	/**
	 * Reads a user record straight from the stub server's data, so a test checks what the server
	 * stored rather than what a screen shows.
	 */
	static JSONObject user(String id) throws Exception {
		return StubServer.data.getJSONObject("users").getJSONObject(id);
	}

	/** Fills the screen's fields and taps its button. */
	static void submit(Activity activity, int first, String a, int second, String b, int button) {
		((EditText) activity.findViewById(first)).setText(a);
		((EditText) activity.findViewById(second)).setText(b);
		activity.findViewById(button).performClick();
	}

	/**
	 * Builds a login screen through its whole lifecycle and submits the name and password. The
	 * outcome comes later, so callers wait for it.
	 */
	static LoginActivity logIn(String name, String password) throws Exception {
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		submit(activity, R.id.login_username, name, R.id.login_password, password, R.id.login_ok);
		return activity;
	}

	@Test
	public void rightPasswordKeepsTheTokenAndCloses() throws Exception {
		final LoginActivity activity = logIn("alice", "secret");
		waitFor(() -> activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		// The token the app keeps must be a live session on the stub server, bound to user u1.
		assertEquals("u1", StubServer.sessions.get(ServerUrls.loginString));
		// The token and the name also go into the login preferences, which UserInfoTask reads to
		// fill the user screen.
		SharedPreferences prefs = activity.getSharedPreferences("login", 0);
		assertEquals(ServerUrls.loginString, prefs.getString("loginstr", null));
		assertEquals("alice", prefs.getString("username", null));
		assertTrue(MyApplication.loggedIn);
		assertEquals("u1", MyApplication.userInfo.userId);
	}

	@Test
	public void wrongPasswordShowsTheMessageAndEmptyFieldsSendNothing() throws Exception {
		// An empty password is submitted first and should send nothing, so there is no reply to
		// wait for.
		final LoginActivity activity = logIn("alice", "");
		// The pause, then a wait that succeeds at once, give a reply time to be handled if one was
		// sent. The checks after them can then show that no toast appeared and the screen stayed
		// open.
		Thread.sleep(300);
		waitFor(() -> true);
		assertFalse(activity.isFinishing());
		assertEquals(null, ShadowToast.getTextOfLatestToast());
		submit(activity, R.id.login_username, "alice", R.id.login_password, "wrong", R.id.login_ok);
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Wrong user name or password", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		assertFalse(MyApplication.loggedIn);
		assertEquals("", ServerUrls.loginString);
	}

	@Test
	public void registeredUserCanLogIn() throws Exception {
		// The registration screen uses the same field and button ids as the login screen.
		final RegActivity reg = Robolectric.buildActivity(RegActivity.class).setup().get();
		submit(reg, R.id.login_username, "carol", R.id.login_password, "pw1", R.id.login_ok);
		waitFor(() -> reg.isFinishing());
		assertEquals("Registered", ShadowToast.getTextOfLatestToast());
		final LoginActivity login = logIn("carol", "pw1");
		waitFor(() -> login.isFinishing());
		assertEquals("carol", MyApplication.userInfo.userName);
	}

	@Test
	public void changedPasswordReplacesTheOldOne() throws Exception {
		final LoginActivity login = logIn("alice", "secret");
		waitFor(() -> login.isFinishing());
		final ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
		// A wrong old password gets a toast and leaves the screen open; the right one is sent
		// next.
		submit(activity, R.id.change_password_old, "wrong", R.id.change_password_new, "better", R.id.change_password_ok);
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("The old password is wrong", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		submit(activity, R.id.change_password_old, "secret", R.id.change_password_new, "better", R.id.change_password_ok);
		waitFor(() -> activity.isFinishing());
		assertEquals("better", user("u1").getString("password"));
		// No log line under the HttpClient tag may contain the old or the new password.
		for (ShadowLog.LogItem request : ShadowLog.getLogsForTag("HttpClient"))
			assertFalse(request.msg, request.msg.contains("secret") || request.msg.contains("better"));
	}

	@Test
	public void changedUserNameIsKept() throws Exception {
		final LoginActivity login = logIn("alice", "secret");
		waitFor(() -> login.isFinishing());
		final ChangeUsernameActivity activity = Robolectric.buildActivity(ChangeUsernameActivity.class).setup().get();
		// The stub data already has a user named bob, so this first try is refused.
		submit(activity, R.id.change_username_name, "bob", R.id.change_username_password, "secret", R.id.change_username_ok);
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("That user name is taken", ShadowToast.getTextOfLatestToast());
		submit(activity, R.id.change_username_name, "alicia", R.id.change_username_password, "secret", R.id.change_username_ok);
		waitFor(() -> activity.isFinishing());
		assertEquals("alicia", user("u1").getString("userName"));
		// The new name is written both to the server record and to the login preferences.
		assertEquals("alicia", activity.getSharedPreferences("login", 0).getString("username", null));
	}

	@Test
	public void manageAccountRowsOpenTheirScreens() throws Exception {
		ManageAccountActivity activity = Robolectric.buildActivity(ManageAccountActivity.class).setup().get();
		// In order, the rows must open these screens, and each is started with the isExtends extra
		// set to true.
		Class<?>[] screens = { ChangeUsernameActivity.class, ChangePasswordActivity.class, LoginActivity.class, UserInfoActivity.class };
		for (int i = 0; i < screens.length; i++) {
			activity.listView.performItemClick(null, i, i);
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
			assertTrue(started.getBooleanExtra("isExtends", false));
		}
		assertEquals(4, ((ListView) activity.findViewById(R.id.account_list)).getAdapter().getCount());
	}

	@Test
	public void loggingOutClearsTheTokenAndSettings() throws Exception {
		final LoginActivity login = logIn("alice", "secret");
		waitFor(() -> login.isFinishing());
		// Values are seeded under these keys so the test can see logout reset them.
		SharedPreferences settings = login.getSharedPreferences("cn.ralrotra.client3373897_preferences", 0);
		settings.edit().putString("TSID", "x").putBoolean("haveSend", true).commit();
		final UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		assertEquals("alice", activity.nameView.getText().toString());
		// With a token stored, the account button asks for confirmation, and its positive button
		// logs out.
		activity.accountButton.performClick();
		final AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> activity.isFinishing());
		// After logout, opening this item must end in a login prompt, a dialog other than the
		// confirmation.
		UserCentreTest.open(241);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm);
		assertEquals("Please log in", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals("", ServerUrls.loginString);
		assertFalse(MyApplication.loggedIn);
		assertEquals("", activity.getSharedPreferences("login", 0).getString("loginstr", null));
		// Logout empties TSID and sets haveSend to false in the app's default settings file.
		assertEquals("", settings.getString("TSID", null));
		assertFalse(settings.getBoolean("haveSend", true));
		assertEquals(1, shadowOf(activity).getResultCode());
	}

	@Test
	public void loggedOutAccountButtonOffersRegisterAndLogIn() throws Exception {
		// Without a token, the account button's dialog starts registration from its positive
		// button and login from its neutral button. Each case uses a fresh screen.
		String[] buttons = { RegActivity.class.getName(), LoginActivity.class.getName() };
		int[] which = { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL };
		for (int i = 0; i < 2; i++) {
			final UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
			activity.accountButton.performClick();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(activity.getString(R.string.who_am_i), shadowOf(dialog).getMessage().toString());
			dialog.getButton(which[i]).performClick();
			waitFor(() -> activity.isFinishing());
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertNotNull(started);
			assertEquals(buttons[i], started.getComponent().getClassName());
		}
	}
}
