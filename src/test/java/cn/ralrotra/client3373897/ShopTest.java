/*
 * Tests for the cart, checkout, payment, coupons and item detail, run against StubServer.data.
 * loggedIn runs before each test. It logs u1 in through StubServer.login and resets PayProcessor
 * and PayUtil, so both payers answer unpaid until a test calls answerPaid(true). open reaches a
 * screen by launching an ActionItem from a real main activity and setting up whatever activity
 * class the started intent names. Buttons and inputs are then found by their visible text or hint
 * through findText, so a changed label breaks the lookup. The cart, order and address helpers
 * overwrite parts of StubServer.data, and tests assert both on-screen text and the server JSON
 * afterwards.
 */
package cn.ralrotra.client3373897;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import cn.ralrotra.client3373897.view.WeShopReceiverAddressDetailView;
import server.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.HttpClient;
import unnamed.PayProcessor;
import unnamed.PayUtil;
import unnamed.ServerUrls;

/** The shopping cart, the order cart, order submit, coupons and payment against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest extends AppTestSupport {
	@Before
	public void loggedIn() throws Exception {
		HttpClient.clearCookies();
		// StubServer.login opens a session for u1 and returns the token the app will send.
		ServerUrls.loginString = StubServer.login(new StubServer.Request(), "u1");
		MyApplication.loggedIn = true;
		// paidTrades is cleared so that contains checks see only this test's payments.
		PayProcessor.paidTrades.clear();
		PayProcessor.answerPaid(false);
		PayUtil.answerPaid(false);
	}

	private static JSONArray cart() throws Exception {
		// Replaces u1's cart with item 1001 ×2 and item 2001 ×1. At ¥12.50 and ¥5.00 this totals
		// 2×12.50+5.00 = 30.00. The order cart shows ¥38.00, 8 more, once a receiver address is
		// set.
		JSONArray cart = new JSONArray().put(new JSONObject().put("itemId", "1001").put("count", 2)).put(new JSONObject().put("itemId", "2001").put("count", 1));
		StubServer.data.getJSONObject("carts").put("u1", cart);
		return cart;
	}

	private static JSONObject order(int state) throws Exception {
		// Replaces the whole "orders" array with one order, 10001: goods 25 plus shipping 8 gives
		// a total of 33. Tests read later state changes through the returned object, which is the
		// one held in the data.
		JSONObject order = new JSONObject().put("orderId", 10001).put("userId", "u1").put("state", state).put("shopId", "7")
				.put("products", new JSONArray()).put("goods", 25.0).put("shipping", 8.0).put("total", 33.0);
		StubServer.data.put("orders", new JSONArray().put(order));
		return order;
	}

	/** Launches an action from the start screen and opens the screen it starts. */
	private static Activity open(ActionItem item) throws Exception {
		final main home = Robolectric.buildActivity(main.class).setup().get();
		ActionLauncher.launch(home, item, null);
		// peek leaves the intent in place, so the following getNextStartedActivity still returns
		// it.
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		Intent intent = shadowOf(home).getNextStartedActivity();
		// The activity class is loaded by the name the intent carries, so a screen of any Activity
		// subclass can be set up.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}

	private static TextView findText(View view, String text) {
		// A view matches on its text or on its hint. The search is depth-first in child order and
		// returns the first match, or null when nothing matches.
		if (view instanceof TextView && (((TextView) view).getText().toString().equals(text) || text.equals(String.valueOf(((TextView) view).getHint()))))
			return (TextView) view;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			TextView found = findText(((ViewGroup) view).getChildAt(i), text);
			if (found != null)
				return found;
		}
		return null;
	}

	private static void click(Activity activity, String text) {
		// Throws a NullPointerException when no view carries the text.
		findText(activity.getWindow().getDecorView(), text).performClick();
	}

	private static String latestMessage() {
		// Expects at least one dialog to have been shown.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void theCartShowsItsLinesAndTotal() throws Exception {
		cart();
		ActionItem item = new ActionItem();
		item.actionType = 231;
		Activity activity = open(item);
		ListView list = (ListView) activity.findViewById(R.id.cart_list);
		assertEquals(2, list.getAdapter().getCount());
		// 2×12.50 + 5.00 = 30.00; the cart adds no fee.
		assertEquals("Total: 30.00", ((TextView) activity.findViewById(R.id.cart_total_text)).getText().toString());
	}

	@Test
	public void theCartAsksALoggedOutUserToLogIn() throws Exception {
		// With an empty login string, the cart action shows a login prompt instead of opening the
		// cart.
		ServerUrls.loginString = "";
		ActionItem item = new ActionItem();
		item.actionType = 231;
		main home = Robolectric.buildActivity(main.class).setup().get();
		ActionLauncher.launch(home, item, null);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && latestMessage().equals("Please log in"));
	}

	private static Activity payActivity() {
		ArrayList<ActionItem> payTypes = new ArrayList<ActionItem>();
		ActionItem alipay = new ActionItem();
		alipay.title = "Alipay";
		payTypes.add(alipay);
		// The pay screen gets order 10001 as TIDs and a single pay type titled "Alipay", passed as
		// a Serializable list.
		Intent intent = new Intent().setClassName("cn.ralrotra.client3373897", "cn.ralrotra.client3373897.WeShopPayActivity")
				.putExtra("TIDs", "10001").putExtra("PayTypeList", payTypes);
		return Robolectric.buildActivity(WeShopPayActivity.class, intent).setup().get();
	}

	@Test
	public void anUnpaidPaymentShowsItsErrorAndTheCheckKeepsTheOrderUnpaid() throws Exception {
		JSONObject order = order(3);
		Activity activity = payActivity();
		click(activity, "Alipay");
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// With both payers answering unpaid, Alipay shows the cancellation message.
		assertEquals("The payment was cancelled", latestMessage());
		click(activity, "I have paid");
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The server check answers in a new dialog, so the wait compares against the confirm
		// dialog.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != ask);
		assertEquals("Payment is being processed, please wait", latestMessage());
		// The order is still at state 3, so the screen stays open and tells the user to wait.
		assertEquals(3, order.getInt("state"));
		assertFalse(activity.isFinishing());
		// A check the server cannot answer says the same.
		StubServer.data.put("orders", "unreadable");
		click(activity, "I have paid");
		AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
		again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != again);
		assertEquals("Payment is being processed, please wait", latestMessage());
	}

	@Test
	public void aPaidPaymentIsConfirmedByTheServerCheck() throws Exception {
		JSONObject order = order(3);
		PayProcessor.answerPaid(true);
		Activity activity = payActivity();
		click(activity, "Alipay");
		waitFor(() -> activity.isFinishing());
		// A paid answer finishes the screen with result 1 and opens a page with buyok set. The
		// server order stays at state 3 until the check on the second pay screen, after which it
		// is at 4.
		assertEquals(1, shadowOf(activity).getResultCode());
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertTrue(next.getBooleanExtra("buyok", false));
		assertEquals(3, order.getInt("state"));
		Activity again = payActivity();
		click(again, "I have paid");
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> again.isFinishing());
		assertEquals(4, order.getInt("state"));
		click(payActivity(), "Alipay");
		// Paying again for an order at state 4 is refused with the already-paid message.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && latestMessage().equals("This order has already been paid."));
	}

	@Test
	public void givingUpOpensTheUnpaidPage() throws Exception {
		order(3);
		Activity activity = payActivity();
		// Give up asks first; only the positive button finishes the screen and opens the unpaid
		// page.
		click(activity, "Give up");
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> activity.isFinishing());
		Intent next = shadowOf(activity).getNextStartedActivity();
		Activity page = Robolectric.buildActivity(BaseActivity.class, next).setup().get();
		assertTrue(findText(page.getWindow().getDecorView(), "Your order is waiting for payment") != null);
	}

	private static void address() throws Exception {
		// Gives u1 one receiver, replacing every stored address.
		StubServer.data.put("addresses", new JSONObject().put("u1", new JSONArray().put(new JSONObject().put("receiverId", 1)
				.put("name", "Li").put("phone", "123").put("address", "1 Tea Road").put("cityId", 5))));
	}

	/** Opens the order cart from the cart's settle button. */
	private static BaseActivity orderCart() throws Exception {
		ActionItem item = new ActionItem();
		item.actionType = 231;
		Activity cart = open(item);
		click(cart, "Settle");
		// Settle starts the order cart for a result, so its intent is read through
		// getNextStartedActivityForResult.
		Intent intent = shadowOf(cart).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void anOrderCartWithACouponAndARemarkIsSubmittedForPayment() throws Exception {
		StubServer.data.getJSONObject("carts").put("u1", new JSONArray().put(new JSONObject().put("itemId", "1002").put("count", 1))
				.put(new JSONObject().put("itemId", "2001").put("count", 1)));
		address();
		BaseActivity activity = orderCart();
		waitFor(() -> text(activity, R.id.order_cart_total).equals("Total: ¥73.00"));
		ListView list = (ListView) activity.findViewById(R.id.order_cart_list);
		// The order cart has four adapter rows; row 1 is a shop summary showing the "Express"
		// delivery option.
		assertEquals(4, list.getAdapter().getCount());
		View summary = list.getAdapter().getView(1, null, list);
		assertEquals("Express", ((TextView) summary.findViewById(R.id.cart_options)).getText().toString());
		summary.findViewById(R.id.cart_discount_row).performClick();
		AlertDialog coupons = ShadowAlertDialog.getLatestAlertDialog();
		// The coupon dialog lists two coupons; choosing the second takes 5 off, so 73.00 becomes
		// 68.00.
		assertEquals(2, coupons.getListView().getAdapter().getCount());
		shadowOf(coupons).clickOnItem(1);
		assertEquals("Total: ¥68.00", text(activity, R.id.order_cart_total));
		// The remark field is found by its hint. The loop after it drains the activities already
		// started, so the wait below sees only what Submit order starts.
		findText(activity.getWindow().getDecorView(), "Remark to Tea shop").setText("Gift wrap");
		while (shadowOf(activity).getNextStartedActivity() != null);
		JSONArray orders = StubServer.data.getJSONArray("orders");
		// New orders are appended after the seeded ones. Submit creates one order per shop, and
		// the pay intent joins their ids with a comma.
		int seeded = orders.length();
		click(activity, "Submit order");
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent pay = shadowOf(activity).getNextStartedActivity();
		assertEquals(orders.getJSONObject(seeded).get("orderId") + "," + orders.getJSONObject(seeded + 1).get("orderId"), pay.getStringExtra("TIDs"));
		assertEquals(63.0, orders.getJSONObject(seeded).getDouble("total"), 0.001);
		assertEquals("Gift wrap", orders.getJSONObject(seeded).getString("remark"));
		// 63.00 + 5.00 = 68.00, the total shown after the coupon. The coupon ends at state 1 and
		// the cart is emptied.
		assertEquals(5.0, orders.getJSONObject(seeded + 1).getDouble("total"), 0.001);
		assertEquals(1, StubServer.data.getJSONObject("userCoupons").getJSONArray("u1").getJSONObject(0).getInt("state"));
		assertEquals(0, StubServer.data.getJSONObject("carts").getJSONArray("u1").length());
	}

	@Test
	public void aFirstTimeBuyerAddsAReceiverBeforeSubmitting() throws Exception {
		// With no address for u1, submitting first shows a message and the receiver row opens the
		// address editor.
		StubServer.data.getJSONObject("addresses").remove("u1");
		cart();
		BaseActivity activity = orderCart();
		waitFor(() -> text(activity, R.id.order_cart_total).equals("Total: ¥30.00"));
		click(activity, "Submit order");
		assertEquals("\u8bf7\u586b\u5199\u6536\u8d27\u5730\u5740\uff01", latestMessage());
		activity.findViewById(R.id.order_cart_receiver).performClick();
		Intent add = shadowOf(activity).getNextStartedActivityForResult().intent;
		// The editor opens as action 211 with IsFirst set.
		assertEquals(211, ((ActionItem) add.getSerializableExtra("ActionItem")).actionType);
		assertTrue(add.getBooleanExtra("IsFirst", false));
		BaseActivity editor = Robolectric.buildActivity(BaseActivity.class, add).setup().get();
		WeShopReceiverAddressDetailView form = (WeShopReceiverAddressDetailView) editor.contentLayout.getChildAt(0);
		// The district is given through the view's tag (111) in place of a picker choice.
		WeShopReceiverAddressDetailView.getDistrictView(form).setTag(111);
		WeShopReceiverAddressDetailView.getNameView(form).setText("Li");
		WeShopReceiverAddressDetailView.getPhoneView(form).setText("123");
		// The form's eighth child saves the receiver and finishes the editor.
		form.getChildAt(7).performClick();
		waitFor(() -> editor.isFinishing());
		// The editor's result is handed back by hand. With a receiver set, the total rises from
		// 30.00 to 38.00.
		shadowOf(activity).receiveResult(add, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
		waitFor(() -> text(activity, R.id.order_cart_total).equals("Total: ¥38.00"));
		int seeded = StubServer.data.getJSONArray("orders").length();
		click(activity, "Submit order");
		waitFor(() -> StubServer.data.optJSONArray("orders").length() == seeded + 2);
	}

	@Test
	public void aTypedQuantityIsTheQuantityOrdered() throws Exception {
		cart();
		BaseActivity activity = orderCart();
		waitFor(() -> text(activity, R.id.order_cart_total).equals("Total: ¥38.00"));
		ListView list = (ListView) activity.findViewById(R.id.order_cart_list);
		View row = list.getAdapter().getView(0, null, list);
		((TextView) row.findViewById(R.id.cart_quantity)).setText("3");
		// The total is recalculated while typing: 3×12.50 + 5.00 + 8 = 50.50.
		assertEquals("Total: ¥50.50", text(activity, R.id.order_cart_total));
		((TextView) row.findViewById(R.id.cart_quantity)).setText("3x");
		// The row recycled for the other product takes only that product's quantity.
		((TextView) list.getAdapter().getView(2, row, list).findViewById(R.id.cart_quantity)).setText("2");
		// The unparsable "3x" leaves the first line at 3. The recycled row sets only item 2001's
		// quantity to 2: 37.50 + 10.00 + 8 = 55.50.
		assertEquals("Total: ¥55.50", text(activity, R.id.order_cart_total));
		int seeded = StubServer.data.getJSONArray("orders").length();
		click(activity, "Submit order");
		waitFor(() -> StubServer.data.optJSONArray("orders").length() == seeded + 2);
		// The first order is 3×12.50 + 8 = 45.50 and the second is 2×5.00 = 10.00.
		assertEquals(45.5, StubServer.data.getJSONArray("orders").getJSONObject(seeded).getDouble("total"), 0.001);
		assertEquals(10.0, StubServer.data.getJSONArray("orders").getJSONObject(seeded + 1).getDouble("total"), 0.001);
	}

	@Test
	public void anOrderACouponCoversNeedsNoPayment() throws Exception {
		// Coupon 503 takes 5 off at shop 9. The cart holds only item 2001 at ¥5.00, so the coupon
		// covers the whole amount.
		StubServer.data.getJSONObject("userCoupons").getJSONArray("u1").put(new JSONObject().put("tid", 503).put("type", 3).put("title", "5 off")
				.put("discount", 5).put("shopId", "9").put("state", 0));
		StubServer.data.getJSONObject("carts").put("u1", new JSONArray().put(new JSONObject().put("itemId", "2001").put("count", 1)));
		BaseActivity activity = orderCart();
		waitFor(() -> text(activity, R.id.order_cart_total).equals("Total: ¥5.00"));
		ListView list = (ListView) activity.findViewById(R.id.order_cart_list);
		list.getAdapter().getView(1, null, list).findViewById(R.id.cart_discount_row).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		while (shadowOf(activity).getNextStartedActivity() != null);
		click(activity, "Submit order");
		// Submit skips payment and opens the paid page; the new last order is already at state 4.
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Activity done = Robolectric.buildActivity(BaseActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		assertTrue(findText(done.getWindow().getDecorView(), "Your order has been paid") != null);
		JSONArray orders = StubServer.data.getJSONArray("orders");
		assertEquals(4, orders.getJSONObject(orders.length() - 1).getInt("state"));
	}

	@Test
	public void anOrderToConfirmTakesItsDiscountOffAndAddsTheFee() throws Exception {
		// The confirm screen's total is goods 60 − discount 5 + shipping 8 = 63.00. Coupon 0 is
		// marked used, and the screen lists that one coupon.
		order(3).put("goods", 60.0).put("discount", 5.0).put("couponId", 501);
		StubServer.data.getJSONObject("userCoupons").getJSONArray("u1").getJSONObject(0).put("state", 1);
		ActionItem item = new ActionItem();
		item.actionType = 233;
		item.actionParam = "TID=10001";
		Activity activity = open(item);
		assertEquals("¥63.00", text(activity, R.id.order_submit_total));
		assertEquals(1, ((ListView) activity.findViewById(R.id.order_submit_coupons)).getAdapter().getCount());
		click(activity, "Alipay");
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent pay = shadowOf(activity).getNextStartedActivity();
		// Alipay starts the pay screen with the order id as a long TID and the one pay type.
		assertEquals(10001, pay.getLongExtra("TID", 0));
		assertEquals(1, ((ArrayList<?>) pay.getSerializableExtra("PayTypeList")).size());
	}

	/** The pay list of order 10001, opened for result 7. */
	private static Activity payList() throws Exception {
		ActionItem item = new ActionItem();
		item.actionType = 236;
		item.sourceId = "10001";
		item.uiControl = 7;
		return open(item);
	}

	@Test
	public void thePayListPaysOnlyWhenThePayerPaid() throws Exception {
		JSONObject order = order(3);
		Activity activity = payList();
		// The first attempt is cancelled. Once PayProcessor answers paid, the list finishes with
		// the caller's code 7 and records trade 10001, while the server order stays at state 3.
		click(activity, "Alipay");
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && latestMessage().equals("The payment was cancelled"));
		PayProcessor.answerPaid(true);
		click(activity, "Alipay");
		waitFor(() -> activity.isFinishing());
		assertEquals(7, shadowOf(activity).getResultCode());
		assertTrue(PayProcessor.paidTrades.contains("10001"));
		assertEquals(3, order.getInt("state"));
	}

	@Test
	public void aUnionPayResultShowsAndItsOkClosesThePayList() throws Exception {
		order(3);
		Activity activity = payList();
		// UnionPay goes through PayUtil. Its result is shown in a dialog, and that dialog's OK
		// button finishes the list with code 7.
		click(activity, "UnionPay");
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && latestMessage().equals("The UnionPay payment was cancelled"));
		PayUtil.answerPaid(true);
		click(activity, "UnionPay");
		waitFor(() -> latestMessage().equals("The UnionPay payment succeeded"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> activity.isFinishing());
		assertEquals(7, shadowOf(activity).getResultCode());
		// A UnionPay payment is also recorded in PayProcessor.paidTrades.
		assertTrue(PayProcessor.paidTrades.contains("10001"));
	}

	@Test
	public void anActionsCouponListShowsTheUsersCoupons() throws Exception {
		ActionItem item = new ActionItem();
		item.actionType = 234;
		Activity activity = open(item);
		ListView list = (ListView) activity.findViewById(R.id.coupon_list);
		// This coupon list's adapter items are plain strings.
		assertEquals("Spend 50, save 5", list.getAdapter().getItem(0));
	}

	private static void redeem(Activity activity, String key) {
		click(activity, "Redeem a coupon key");
		// The key input is found by its hint. OK is searched for in the dialog's window, because
		// the dialog is not part of the activity's views.
		findText(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "Coupon key").setText(key);
		click2(ShadowAlertDialog.getLatestAlertDialog(), "OK");
	}

	private static void click2(AlertDialog dialog, String text) {
		findText(dialog.getWindow().getDecorView(), text).performClick();
	}

	@Test
	public void myCouponsRedeemAKeyAndAcceptAGivenCoupon() throws Exception {
		ActionItem item = new ActionItem();
		item.actionType = 235;
		Activity activity = open(item);
		ListView list = (ListView) activity.findViewById(R.id.coupon_list);
		// Coupons load asynchronously, so the wait is for the adapter itself.
		waitFor(() -> ((ListView) activity.findViewById(R.id.coupon_list)).getAdapter() != null);
		redeem(activity, "GIFT10");
		// A valid key shows the redeemed coupon in a new dialog; confirming it makes the list grow
		// to 4 rows.
		waitFor(() -> findText(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "10 off at the Tea shop") != null);
		click2(ShadowAlertDialog.getLatestAlertDialog(), "OK");
		waitFor(() -> ((ListView) activity.findViewById(R.id.coupon_list)).getAdapter().getCount() == 4);
		ListView coupons = (ListView) activity.findViewById(R.id.coupon_list);
		// Row 0 is not a coupon: coupon i sits at row i+1, so row 2 is u1's second coupon, the one
		// given by Wang.
		View given = coupons.getAdapter().getView(2, null, coupons);
		assertEquals("3 off, given by Wang", ((TextView) given.findViewById(R.id.itemtitle)).getText().toString());
		given.findViewById(R.id.usebtn).performClick();
		JSONObject wang = StubServer.data.getJSONObject("userCoupons").getJSONArray("u1").getJSONObject(1);
		// Accepting the given coupon sets its server state to 0.
		waitFor(() -> wang.optInt("state") == 0);
	}

	@Test
	public void myCouponsPageOnToTheLast() throws Exception {
		JSONArray coupons = new JSONArray();
		// 24 coupons; with the extra row 0, the first page of 20 makes 21 rows and all of them
		// make 25.
		for (int i = 0; i < 24; i++)
			coupons.put(new JSONObject().put("tid", 700 + i).put("type", 3).put("title", (i + 1) + " off").put("discount", 1).put("shopId", "7").put("state", 0));
		StubServer.data.getJSONObject("userCoupons").put("u1", coupons);
		ActionItem item = new ActionItem();
		item.actionType = 235;
		Activity activity = open(item);
		ListView list = (ListView) activity.findViewById(R.id.coupon_list);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 21);
		// Selecting row 20 and laying the window out 480 by 300 brings the list's end on screen,
		// which loads the next page.
		list.setSelection(20);
		View root = activity.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 300);
		waitFor(() -> list.getAdapter().getCount() == 25);
		assertEquals("24 off", ((TextView) list.getAdapter().getView(24, null, list).findViewById(R.id.itemtitle)).getText().toString());
	}

	@Test
	public void myCouponsRecycledRowShowsItsOwnPriceAndRemark() throws Exception {
		StubServer.data.getJSONObject("userCoupons").put("u1", new JSONArray()
				.put(new JSONObject().put("tid", 801).put("type", 2).put("title", "Free tea").put("remark", "Sundays only").put("state", 0))
				.put(new JSONObject().put("tid", 802).put("type", 1).put("title", "Save 5").put("info", "5 off").put("state", 0)));
		ActionItem item = new ActionItem();
		item.actionType = 235;
		Activity activity = open(item);
		ListView list = (ListView) activity.findViewById(R.id.coupon_list);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
		// Row 1 is built first and then passed as the convertView for row 2, so row 2 must show
		// coupon 802's price and an empty use-time instead of what row 1 put there.
		View row = list.getAdapter().getView(2, list.getAdapter().getView(1, null, list), list);
		assertEquals(View.VISIBLE, row.findViewById(R.id.couponprice).getVisibility());
		assertEquals("5 off", ((TextView) row.findViewById(R.id.couponprice)).getText().toString());
		assertEquals("", ((TextView) row.findViewById(R.id.coupon_use_time)).getText().toString());
	}

	@Test
	public void anUnknownOrEmptyCouponKeyDrawsNothing() throws Exception {
		ActionItem item = new ActionItem();
		item.actionType = 235;
		Activity activity = open(item);
		redeem(activity, "NOPE");
		// An unknown key gives a toast. An empty key closes the dialog without adding anything, so
		// u1 keeps 2 coupons.
		waitFor(() -> "Unknown coupon key".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
		redeem(activity, "");
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals(2, StubServer.data.getJSONObject("userCoupons").getJSONArray("u1").length());
		// A string stored where the keys belong makes redeeming fail with the server-error toast.
		StubServer.data.put("couponKeys", "unreadable");
		redeem(activity, "GIFT10");
		waitFor(() -> "Server error, please try again later".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
	}

	private static BaseActivity item() throws Exception {
		ActionItem item = new ActionItem();
		item.actionType = 220;
		item.sourceId = "1001";
		item.actionParam = "ItemID=1001";
		BaseActivity activity = (BaseActivity) open(item);
		// The detail loads asynchronously; its title "Tea cup" marks the end of the load.
		waitFor(() -> text(activity, R.id.detail_title).equals("Tea cup"));
		return activity;
	}

	@Test
	public void anItemShowsItsDetailRelatedItemsAndComments() throws Exception {
		BaseActivity activity = item();
		assertEquals("¥12.50", text(activity, R.id.detail_price));
		assertEquals(1, ((ListView) activity.findViewById(R.id.detail_comments)).getAdapter().getCount());
		// Clicking the related "Teapot" starts item 1002.
		click(activity, "Teapot");
		ActionItem related = (ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem");
		assertEquals("1002", related.sourceId);
	}

	@Test
	public void buyingOpensTheSkuPanelAndThenTheOrderCart() throws Exception {
		StubServer.data.getJSONObject("addresses").remove("u1");
		BaseActivity activity = item();
		View panel = activity.findViewById(R.id.detail_buy_count);
		// The count field's parent panel stays hidden until the first Buy click shows it; the
		// second Buy click opens the order cart.
		assertEquals(View.GONE, ((View) panel.getParent()).getVisibility());
		click(activity, "Buy");
		assertEquals(View.VISIBLE, ((View) panel.getParent()).getVisibility());
		((TextView) panel).setText("2");
		click(activity, "Buy");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals("ItemID=1001&SkuID=1&BuyCount=2", ((ActionItem) intent.getSerializableExtra("ActionItem")).actionParam);
		BaseActivity cart = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		// 2×12.50 = 25.00. No receiver is set, so no fee is added, just as the 30.00 in
		// aFirstTimeBuyer became 38.00 only after the address was saved.
		waitFor(() -> text(cart, R.id.order_cart_total).equals("Total: ¥25.00"));
	}

	@Test
	public void buyingOrContactingLoggedOutOpensTheLogin() throws Exception {
		// This overrides the login set in loggedIn. The first Buy only opens the panel, and the
		// second opens LoginActivity; contacting the seller opens LoginActivity too.
		MyApplication.loggedIn = false;
		BaseActivity activity = item();
		click(activity, "Buy");
		click(activity, "Buy");
		assertEquals("cn.ralrotra.client3373897.LoginActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		click(activity, "Contact the seller");
		assertEquals("cn.ralrotra.client3373897.LoginActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aReplyIsPostedOnTopAndOnesOwnCommentDeleted() throws Exception {
		BaseActivity activity = item();
		View root = activity.getWindow().getDecorView();
		// A 4000-pixel-tall layout makes every comment row an actual child of the list, so
		// getChildAt can reach them.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 4000);
		ListView comments = (ListView) activity.findViewById(R.id.detail_comments);
		comments.getChildAt(0).findViewById(R.id.wsdetails_comment_item_itemreply).performClick();
		// The reply click fills the input with "@Wang:", which is how the input is found.
		TextView input = findText(root, "@Wang:");
		input.setText("@Wang: I agree");
		click(activity, "Send");
		waitFor(() -> comments.getAdapter().getCount() == 2);
		JSONArray all = StubServer.data.getJSONArray("itemComments");
		int count = all.length();
		JSONObject posted = all.getJSONObject(count - 1);
		assertEquals("@Wang: I agree", posted.getString("content"));
		// The reply is stored with replyCommentId 1 and goes to the top of the list, and the input
		// is cleared.
		assertEquals(1, posted.getInt("replyCommentId"));
		assertEquals("", input.getText().toString());
		// Laying out again rebinds the children to the updated adapter.
		root.layout(0, 0, 480, 4000);
		// The older comment at row 1 hides its iteminfo control; the new comment at row 0 shows
		// it, and clicking it deletes that comment on the server.
		assertEquals(View.GONE, comments.getChildAt(1).findViewById(R.id.wsdetails_comment_item_iteminfo).getVisibility());
		comments.getChildAt(0).findViewById(R.id.wsdetails_comment_item_iteminfo).performClick();
		waitFor(() -> all.length() == count - 1);
		waitFor(() -> {
			// idleFor moves the main looper clock 100 ms on each poll, so work posted with a delay
			// gets to run before the count is checked.
			shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
			return comments.getAdapter().getCount() == 1;
		});
	}
}
