/*
 * Robolectric tests for the order list, order detail, receipt confirmation, complaint and
 * logistics screens, run against the shared StubServer data. Each test first calls logIn, which
 * puts a token session into StubServer.sessions and sets the static login fields the app reads.
 * The test then reaches a screen through open or next. Both poll with waitFor for the intent the
 * current activity started, and build and set up a fresh BaseActivity from that intent. Assertions
 * read rows through the list adapter, and they also read the server's "orders" array directly, so
 * they depend on the orders StubServer is seeded with.
 */
package cn.ralrotra.client3373897;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import cn.ralrotra.client3373897.view.WeShopMyOrderView;
import server.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.HttpClient;
import unnamed.ServerUrls;
import unnamed.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends AppTestSupport {
	/** Logs the user in as the app carries a login: its token, known to the server. */
	static void logIn(String userId) throws Exception {
		// Cookies are cleared first so that a session left by an earlier test cannot stay attached
		// to this login.
		HttpClient.clearCookies();
		// The token the app sends is mapped to the user id in StubServer.sessions, so server
		// requests made with it resolve to that user.
		ServerUrls.loginString = "token-" + userId;
		StubServer.sessions.put(ServerUrls.loginString, userId);
		MyApplication.loggedIn = true;
		// The UserInfo is built from a JSON object that holds only userId.
		MyApplication.userInfo = new UserInfo(new JSONObject().put("userId", userId));
	}

	/** Launches the action from a screen and returns the screen it opens. */
	static BaseActivity open(ActionItem item) throws Exception {
		// The launching screen is a plain BaseActivity taken through its whole setup, so
		// ActionLauncher gets a live activity. The screen the action opens is not started by
		// Robolectric; it is rebuilt from the intent that this activity records.
		final BaseActivity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionLauncher.launch(from, item, null);
		return next(from);
	}

	/**
	 * Waits until the given activity has started another one, then sets up a BaseActivity from
	 * that intent, whatever component the intent names.
	 */
	static BaseActivity next(BaseActivity from) throws Exception {
		// A one-element array lets the lambda keep the intent it found, because a lambda can only
		// capture effectively final locals. getNextStartedActivity removes the intent it returns,
		// so the intent has to be kept from the call that succeeded.
		final Intent[] started = new Intent[1];
		waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
		return Robolectric.buildActivity(BaseActivity.class, started[0]).setup().get();
	}

	/**
	 * The param is a key=value string such as "FilterType=3" or "OID=1002", and it is stored
	 * unchanged as the action's parameter.
	 */
	static ActionItem action(int type, String param) {
		ActionItem item = new ActionItem();
		item.actionType = type;
		item.actionParam = param;
		return item;
	}

	/** The message of the dialog shown last, or "". */
	static String dialogMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Returns "" both when no dialog has been shown and when the dialog has no message, so
		// callers can compare with equals inside waitFor without checking for null.
		return dialog == null || shadowOf(dialog).getMessage() == null ? "" : shadowOf(dialog).getMessage().toString();
	}

	static String text(View row, int id) {
		// Throws a NullPointerException when the row has no view with that id.
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static WeShopMyOrderView orders(BaseActivity activity) {
		// The order view is taken as the first child of the content layout; the cast fails if the
		// action opened another kind of view.
		return (WeShopMyOrderView) activity.contentLayout.getChildAt(0);
	}

	@Test
	public void aFilterShowsTheOrdersInItsState() throws Exception {
		logIn("u1");
		// Under FilterType=3 the list holds exactly one order.
		BaseActivity activity = open(action(232, "FilterType=3"));
		ListView list = WeShopMyOrderView.getOrderListView(orders(activity));
		assertEquals(1, WeShopMyOrderView.getOrders(orders(activity)).size());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Green tea", text(row, R.id.orderTitle));
		// The asserted text shows how the row is bound: orderPrice shows the state label and
		// orderStock shows the amount.
		assertEquals("To pay", text(row, R.id.orderPrice));
		assertEquals("¥25.00", text(row, R.id.orderStock));
		assertEquals("Total: 1", text(row, R.id.orderTotal));
	}

	/** An order to pay: its row's Pay opens the order submit with its total, its detail's Pay the pay list. */
	@Test
	public void anOrderToPayOpensTheOrderSubmitAndThePayList() throws Exception {
		logIn("u1");
		BaseActivity activity = open(action(232, "FilterType=3"));
		ListView list = WeShopMyOrderView.getOrderListView(orders(activity));
		View row = list.getAdapter().getView(0, null, list);
		// In this row the orderComment button is Pay. The submit screen it opens shows ¥33.00,
		// while the row itself shows ¥25.00.
		row.findViewById(R.id.orderComment).performClick();
		assertEquals("¥33.00", text(next(activity).getWindow().getDecorView(), R.id.order_submit_total));
		// Clicking the row opens the detail. The earlier next call already consumed the submit
		// intent, so the next call here picks up the detail.
		row.performClick();
		BaseActivity detail = next(activity);
		((ViewGroup) ((ViewGroup) detail.contentLayout.getChildAt(0)).getChildAt(1)).getChildAt(0).performClick();
		// The detail's Pay button is the first child of the page's second child. It starts
		// PaylistActivity for a result, so its intent is read through
		// getNextStartedActivityForResult.
		assertEquals(PaylistActivity.class.getName(), shadowOf(detail).getNextStartedActivityForResult().intent.getComponent().getClassName());
	}

	@Test
	public void theSecondPageKeepsTheFilter() throws Exception {
		logIn("u1");
		final WeShopMyOrderView view = orders(open(action(232, "FilterType=4")));
		// The first page of FilterType=4 holds 20 orders.
		assertEquals(20, WeShopMyOrderView.getOrders(view).size());
		ListView list = WeShopMyOrderView.getOrderListView(view);
		// Laying the list out 480 by 20000 pixels makes all 20 rows visible at once. That lets the
		// list reach its end and load the next page, whose single order must come back under the
		// same filter.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 20000);
		waitFor(() -> WeShopMyOrderView.getOrders(view).size() > 20);
		assertEquals(21, WeShopMyOrderView.getOrders(view).size());
		View row = list.getAdapter().getView(20, null, list);
		assertEquals("Parcel 21", text(row, R.id.orderTitle));
		assertEquals("To receive", text(row, R.id.orderPrice));
	}

	@Test
	public void confirmingReceiptShowsTheAnswerInTheSameList() throws Exception {
		logIn("u1");
		BaseActivity activity = open(action(232, "FilterType=4"));
		final WeShopMyOrderView view = orders(activity);
		final ListView list = WeShopMyOrderView.getOrderListView(view);
		View row = list.getAdapter().getView(0, null, list);
		// The first row's orderExtra button reads "Confirm receipt"; clicking it opens a dialog,
		// and that dialog's positive button sends the confirmation.
		assertEquals("Confirm receipt", text(row, R.id.orderExtra));
		row.findViewById(R.id.orderExtra).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The list reloads in place. It still holds 20 orders, but row 0 is now "Parcel 2", so the
		// confirmed order has left this filter. The server moves it to state 5, and no new screen
		// is started.
		waitFor(() -> WeShopMyOrderView.getOrders(view).size() == 20 && text(list.getAdapter().getView(0, null, list), R.id.orderTitle).equals("Parcel 2"));
		assertEquals(5, StubServer.data.getJSONArray("orders").getJSONObject(1).getInt("state"));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void theDetailAsksBeforeConfirmingReceipt() throws Exception {
		logIn("u1");
		BaseActivity detail = open(action(237, "OID=1002"));
		// In the detail of order 1002, the button bar's third button confirms receipt.
		Button confirm = (Button) ((ViewGroup) ((ViewGroup) detail.contentLayout.getChildAt(0)).getChildAt(1)).getChildAt(2);
		assertEquals("Confirm receipt", confirm.getText().toString());
		confirm.performClick();
		assertEquals("Confirm receipt?", dialogMessage());
		// The state is still 4 after the click, so the click only asked; the change comes with the
		// dialog's positive button.
		assertEquals(4, StubServer.data.getJSONArray("orders").getJSONObject(1).getInt("state"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Confirming from the detail opens an order list, whose first row is then read; getView is
		// given a null parent here.
		assertEquals("Parcel 1", text(WeShopMyOrderView.getOrderListView(orders(next(detail))).getAdapter().getView(0, null, null), R.id.orderTitle));
		assertEquals(5, StubServer.data.getJSONArray("orders").getJSONObject(1).getInt("state"));
	}

	@Test
	public void loggedOutMyOrdersOnTheStartScreenAsksForALogin() throws Exception {
		// No logIn call is made in this test. tapHomeRow taps the "My orders" row of the start
		// screen, and the test waits for the login prompt.
		tapHomeRow(Robolectric.buildActivity(main.class).setup().get(), "My orders");
		waitFor(() -> dialogMessage().equals("Please log in first"));
	}
	@Test
	public void aComplaintIsKeptAndTheDetailReloads() throws Exception {
		logIn("u1");
		BaseActivity detail = open(action(237, "OID=1001"));
		ViewGroup page = (ViewGroup) detail.contentLayout.getChildAt(0);
		// The detail's first child is a text block whose first three lines are the title, the
		// state label and the amount.
		assertTrue(((TextView) page.getChildAt(0)).getText().toString().startsWith("Green tea\nTo pay\n¥25.00"));
		// The second button of the bar is Complain; it starts WeShopArgueActivity for a result.
		Button complain = (Button) ((ViewGroup) page.getChildAt(1)).getChildAt(1);
		assertEquals("Complain", complain.getText().toString());
		complain.performClick();
		Intent started = shadowOf(detail).getNextStartedActivityForResult().intent;
		final WeShopArgueActivity argue = Robolectric.buildActivity(WeShopArgueActivity.class, started).setup().get();
		// The submit button is the third child of the message input's parent.
		Button submit = (Button) ((ViewGroup) WeShopArgueActivity.getMessageInput(argue).getParent()).getChildAt(2);
		submit.performClick();
		// An empty message only shows a toast.
		waitFor(() -> "Please say what went wrong".equals(ShadowToast.getTextOfLatestToast()));
		WeShopArgueActivity.getMessageInput(argue).setText("Arrived broken");
		// Removing "orders" makes the complaint request fail. The test then checks the error toast
		// and that the progress dialog has closed, and afterwards puts the array back so the third
		// submit succeeds.
		Object orders = StubServer.data.remove("orders");
		submit.performClick();
		waitFor(() -> "Server error, please try again later".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(WeShopArgueActivity.getProgressDialog(argue).isShowing());
		StubServer.data.put("orders", orders);
		submit.performClick();
		waitFor(() -> argue.isFinishing());
		assertEquals(60235, shadowOf(argue).getResultCode());
		assertEquals("Arrived broken", StubServer.data.getJSONArray("orders").getJSONObject(0).getString("argue"));
		shadowOf(detail).receiveResult(started, 60235, null);
		final TextView info = (TextView) page.getChildAt(0);
		// The reload is asynchronous; the refreshed text ends with the complaint line.
		waitFor(() -> info.getText().toString().endsWith("Complaint: Arrived broken"));
	}

	@Test
	public void logisticsShowEachPackageOnItsTab() throws Exception {
		logIn("u1");
		// The logistics view's first child is the tab bar, with one tab per package, and its
		// second child is the steps text.
		ViewGroup view = (ViewGroup) open(action(238, "OID=1002")).contentLayout.getChildAt(0);
		ViewGroup tabs = (ViewGroup) view.getChildAt(0);
		final TextView steps = (TextView) view.getChildAt(1);
		assertEquals(2, tabs.getChildCount());
		assertEquals("Shipped by seller s1\nCup 1 is on its way", steps.getText().toString());
		// Clicking the second tab loads that package's steps asynchronously and disables that tab.
		tabs.getChildAt(1).performClick();
		waitFor(() -> steps.getText().toString().endsWith("Saucer is on its way"));
		assertFalse(tabs.getChildAt(1).isEnabled());
	}
}
