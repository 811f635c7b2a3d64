/*
 * Robolectric tests for the login and user centre screens. They cover the phone-code login reached
 * from a logged-out user centre, a code countdown that must not block other loads, rejected input
 * and a wrong code, order counts and the banner, and the pull-down panel. open and started follow
 * launches by building a new BaseActivity from the intent the host recorded. Login state lives in
 * static fields, so @Before clears it and every test starts logged out.
 */
package cn.ralrotra.client3373897;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import cn.ralrotra.client3373897.view.WeShopLoginView;
import cn.ralrotra.client3373897.view.WeShopUserInfoView;
import server.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.DisplayUtil;
import unnamed.HttpClient;
import unnamed.ServerUrls;

@RunWith(RobolectricTestRunner.class)
public class UserCentreTest extends AppTestSupport {
	@Before
	public void loggedOut() {
		ServerUrls.loginString = "";
		MyApplication.loggedIn = false;
		MyApplication.userInfo = null;
		MyApplication.firstSourceId = null;
		HttpClient.clearCookies();
	}

	/** Launches the action from a screen, and opens the screen it starts. */
	static BaseActivity open(int actionType) {
		// The host activity only serves to launch from; the launcher's intent is recorded on its
		// shadow rather than run.
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem item = new ActionItem();
		item.actionType = actionType;
		ActionLauncher.launch(host, item, null);
		// getNextStartedActivity consumes the recorded intent, so each launch can be followed only
		// once.
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
	}

	static BaseActivity started(BaseActivity from) {
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
	}

	static String phoneCode(String phone) throws Exception {
		// With null as the default, a phone that has no stored code gives null, which the waits
		// below rely on.
		return StubServer.data.getJSONObject("phoneCodes").optString(phone, null);
	}

	@Test
	public void loggedOutUserCentreLeadsToThePhoneCodeLogin() throws Exception {
		final BaseActivity centre = open(241);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Please log in", shadowOf(dialog).getMessage().toString());
		// By the time the refusal appears, firstSourceId has been set to "agreement".
		assertEquals("agreement", MyApplication.firstSourceId);
		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		// peekNextStartedActivity leaves the intent in place, so offered can be kept for the
		// result and started can still consume it.
		waitFor(() -> shadowOf(centre).peekNextStartedActivity() != null);
		Intent offered = shadowOf(centre).peekNextStartedActivity();
		final BaseActivity login = started(centre);
		final WeShopLoginView view = (WeShopLoginView) login.contentLayout.getChildAt(0);
		WeShopLoginView.getPhoneEdit(view).setText("13800000001");
		WeShopLoginView.getSendCodeButton(view).performClick();
		waitFor(() -> !WeShopLoginView.getSendCodeButton(view).isEnabled()
				&& WeShopLoginView.getSendCodeButton(view).getText().toString().equals("Resend in 60s"));
		// The JSON lookup throws a checked exception, which the condition lambda cannot throw, so
		// it is wrapped.
		waitFor(() -> {
			try {
				return phoneCode("13800000001") != null;
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		WeShopLoginView.getCodeEdit(view).setText(phoneCode("13800000001"));
		view.loginButton.performClick();
		waitFor(() -> login.isFinishing());
		assertTrue(MyApplication.loggedIn);
		assertEquals("u1", MyApplication.userInfo.userId);
		// A successful login removes the used code from the server.
		assertEquals(null, phoneCode("13800000001"));
		// Delivering RESULT_CANCELED to the user centre is still enough for it to reload and show
		// alice's name.
		shadowOf(centre).receiveResult(offered, Activity.RESULT_CANCELED, null);
		final WeShopUserInfoView info = (WeShopUserInfoView) centre.contentLayout.getChildAt(0);
		waitFor(() -> "alice".equals(info.nameView.getText().toString()));
	}

	@Test
	public void theCodeCountdownHoldsUpNoOtherLoad() throws Exception {
		final BaseActivity login = open(240);
		final WeShopLoginView view = (WeShopLoginView) login.contentLayout.getChildAt(0);
		WeShopLoginView.getPhoneEdit(view).setText("13800000001");
		WeShopLoginView.getSendCodeButton(view).performClick();
		// While the countdown runs, launching the homepage action 200009 must still start its
		// screen.
		waitFor(() -> !WeShopLoginView.getSendCodeButton(view).isEnabled());
		ActionItem homepage = new ActionItem();
		homepage.actionType = 200009;
		homepage.actionParam = "&hpUid=u1";
		ActionLauncher.launch(login, homepage, null);
		waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
	}

	@Test
	public void refusedPhoneNumbersAndAWrongCode() throws Exception {
		final BaseActivity login = open(240);
		final WeShopLoginView view = (WeShopLoginView) login.contentLayout.getChildAt(0);
		// An empty phone number is refused with the phone_empty toast.
		WeShopLoginView.getSendCodeButton(view).performClick();
		assertEquals(login.getString(R.string.phone_empty), ShadowToast.getTextOfLatestToast());
		WeShopLoginView.getPhoneEdit(view).setText("1380000");
		WeShopLoginView.getSendCodeButton(view).performClick();
		assertEquals(login.getString(R.string.phone_invalid), ShadowToast.getTextOfLatestToast());
		// No codes were stored, which shows that neither the empty number nor the seven-digit one
		// reached the server.
		assertEquals(0, StubServer.data.getJSONObject("phoneCodes").length());
		// A well-formed number with no account passes the local checks and is refused by the
		// server as an alert.
		WeShopLoginView.getPhoneEdit(view).setText("13900000000");
		WeShopLoginView.getSendCodeButton(view).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("No account with this phone", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		WeShopLoginView.getPhoneEdit(view).setText("13800000001");
		WeShopLoginView.getCodeEdit(view).setText("000000");
		// The correct code is stored directly, so the entered 000000 is wrong without a code ever
		// being sent.
		StubServer.data.getJSONObject("phoneCodes").put("13800000001", "123456");
		view.loginButton.performClick();
		waitFor(() -> "Wrong code".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(login.isFinishing());
		assertFalse(MyApplication.loggedIn);
		// firstSourceId is null after @Before, so the link shows the no_source_id toast.
		view.firstLink.performClick();
		assertEquals(login.getString(R.string.no_source_id), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void userCentreShowsTheOrderCountsAndTheBanner() throws Exception {
		// Logs u1 in directly and stores the login string, skipping the login screen.
		ServerUrls.loginString = StubServer.login(new StubServer.Request(), "u1");
		JSONArray orders = new JSONArray();
		// u1 has two orders in state 3 and one in state 8; u2's order must not count. The view
		// shows 2 waiting payment, 1 refund and hides the wait-ship count.
		for (String[] order : new String[][] { { "u1", "3" }, { "u1", "3" }, { "u1", "8" }, { "u2", "4" } })
			orders.put(new JSONObject().put("userId", order[0]).put("state", Integer.parseInt(order[1])));
		StubServer.data.put("orders", orders);
		BaseActivity centre = open(241);
		final WeShopUserInfoView view = (WeShopUserInfoView) centre.contentLayout.getChildAt(0);
		waitFor(() -> WeShopUserInfoView.getLoadingView(view).getVisibility() == View.GONE);
		assertEquals("alice", view.nameView.getText().toString());
		assertEquals("2", WeShopUserInfoView.getWaitPayView(view).getText().toString());
		assertEquals("1", WeShopUserInfoView.getRefundView(view).getText().toString());
		assertEquals(View.GONE, WeShopUserInfoView.getWaitShipView(view).getVisibility());
		assertEquals(View.VISIBLE, WeShopUserInfoView.getBannerView(view).getVisibility());
		assertEquals("Cart", ((android.widget.Button) view.actionsLayout.getChildAt(1)).getText().toString());
	}

	@Test
	public void pullingDownShowsThePanelAndTheContentSlidesBack() throws Exception {
		ServerUrls.loginString = StubServer.login(new StubServer.Request(), "u1");
		BaseActivity centre = open(241);
		final WeShopUserInfoView view = (WeShopUserInfoView) centre.contentLayout.getChildAt(0);
		waitFor(() -> WeShopUserInfoView.getLoadingView(view).getVisibility() == View.GONE);
		// The content's resting top margin is minus 150 dp, converted to pixels.
		final int rest = -DisplayUtil.dip2px(centre, 150);
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 100, 0));
		// A 300-pixel drag, from y 100 to 400, shows the panel and leaves the margin 150 above
		// rest.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 400, 0));
		assertEquals(View.VISIBLE, WeShopUserInfoView.getPanel(view).getVisibility());
		final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) WeShopUserInfoView.getContentView(view).getLayoutParams();
		assertEquals(rest + 150, params.topMargin);
		// On release the content is animated back, so the test waits for the margin to return to
		// rest and the panel to be hidden.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 400, 0));
		waitFor(() -> params.topMargin == rest && WeShopUserInfoView.getPanel(view).getVisibility() == View.GONE);
	}
}
