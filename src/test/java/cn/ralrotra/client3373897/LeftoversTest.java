/*
 * Robolectric tests for three screens: the user-info centre's order badges, the options list's
 * account row, and the shop detail page's web view callbacks. Each test opens its screen with the
 * OrdersTest helpers or builds the activity directly, then drives clicks or client callbacks. It
 * then checks the started intents, dialogs and toasts. The badge test edits StubServer.data
 * between steps, so its later assertions see the changed server state.
 */
package cn.ralrotra.client3373897;

import static cn.ralrotra.client3373897.OrdersTest.action;
import static cn.ralrotra.client3373897.OrdersTest.logIn;
import static cn.ralrotra.client3373897.OrdersTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import cn.ralrotra.client3373897.view.WeShopAroundDetailView;
import cn.ralrotra.client3373897.view.WeShopMyOrderView;
import cn.ralrotra.client3373897.view.WeShopUserInfoView;
import server.StubServer;
import unnamed.ActionItem;

@RunWith(RobolectricTestRunner.class)
public class LeftoversTest extends AppTestSupport {
	@Test
	public void aBadgeOpensTheOrdersInItsStateAndTheCountsReloadOnReturn() throws Exception {
		logIn("u1");
		// The screen opened for type 241 must hold a WeShopUserInfoView as its first content
		// child, or the cast below fails.
		final BaseActivity centre = open(action(241, ""));
		final WeShopUserInfoView view = (WeShopUserInfoView) centre.contentLayout.getChildAt(0);
		// Waiting for the loading view to be GONE makes the badge check run after the counts have
		// been loaded.
		waitFor(() -> WeShopUserInfoView.getLoadingView(view).getVisibility() == View.GONE);
		// The stub data is expected to hold one order in the wait-pay state, hence the badge text
		// "1".
		assertEquals("1", WeShopUserInfoView.getWaitPayView(view).getText().toString());
		WeShopUserInfoView.getWaitPayView(view).performClick();
		// A one-element array lets the lambda hand back the intent it found, since a lambda may
		// only capture effectively final locals.
		final ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
		// getNextStartedActivityForResult removes each entry it returns, so repeated polls skip
		// other started screens until one carries an ActionItem of type 232.
		waitFor(() -> (started[0] = shadowOf(centre).getNextStartedActivityForResult()) != null
				&& ((ActionItem) started[0].intent.getSerializableExtra("ActionItem")).actionType == 232);
		assertEquals(60234, started[0].requestCode);
		// The orders screen is built from the very intent the badge started, so its ActionItem
		// extra decides what the page lists.
		BaseActivity orders = Robolectric.buildActivity(BaseActivity.class, started[0].intent).setup().get();
		WeShopMyOrderView page = (WeShopMyOrderView) orders.contentLayout.getChildAt(0);
		ListView list = WeShopMyOrderView.getOrderListView(page);
		assertEquals(1, WeShopMyOrderView.getOrders(page).size());
		assertEquals("Green tea", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.orderTitle)).getText().toString());
		// Moving the only order to state 4 on the stub server means a reload finds no wait-pay
		// orders.
		StubServer.data.getJSONArray("orders").getJSONObject(0).put("state", 4);
		// Delivering the result back to the centre makes it reload its counts; with none left, the
		// badge is hidden rather than showing 0.
		shadowOf(centre).receiveResult(started[0].intent, Activity.RESULT_OK, null);
		waitFor(() -> WeShopUserInfoView.getWaitPayView(view).getVisibility() == View.GONE);
	}

	@Test
	public void theOptionsListOffersTheAccountRowUnlessHidden() throws Exception {
		final OptionListActivity options = Robolectric.buildActivity(OptionListActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), OptionListActivity.class).putExtra("isFromUserInfo", true).putExtra("HideAccount", false)).setup().get();
		ListView list = options.listView;
		// An explicit measure and layout makes the list create its row views, so getChildCount and
		// getChildAt have rows to check.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
		// With HideAccount false the list shows four rows, and the account row is the second.
		assertEquals(4, list.getChildCount());
		View row = list.getChildAt(1);
		assertEquals(options.getString(R.string.manage_account), ((TextView) row.findViewById(R.id.ItemTitle)).getText().toString());
		row.performClick();
		// The account row asks for confirmation first; only the positive button goes on to
		// ManageAccountActivity.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		final Intent[] manage = new Intent[1];
		waitFor(() -> (manage[0] = shadowOf(options).getNextStartedActivity()) != null);
		assertEquals(ManageAccountActivity.class.getName(), manage[0].getComponent().getClassName());
		assertTrue(manage[0].getBooleanExtra("isExtends", false));
	}

	@Test
	public void theShopPageHandlesLinksErrorsAlertsAndDownloads() throws Exception {
		ActionItem item = action(281, "");
		// sourceId 7 matches the shop page URL given to shouldOverrideUrlLoading below.
		item.sourceId = "7";
		final BaseActivity detail = open(item);
		waitFor(() -> true);
		WebView web = WeShopAroundDetailView.getWebView((WeShopAroundDetailView) detail.contentLayout.getChildAt(0));
		// A link to the shop's own page stays in the web view (false), while an ActionGroup.json
		// link is taken over by the app (true).
		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:18080/shop/7.html"));
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:18080/action/ActionGroup.json?ActionID=3"));
		// The toast text is built from the error description passed here, as the next assertion
		// shows.
		shadowOf(web).getWebViewClient().onReceivedError(web, -2, "host unreachable", "http://x/");
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("The page could not be loaded: host unreachable", ShadowToast.getTextOfLatestToast());
		JsResult result = new JsResult(null) {
		};
		shadowOf(web).getWebChromeClient().onJsAlert(web, "http://x/", "Closed on Mondays", result);
		assertEquals("Closed on Mondays", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		final AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		// The JavaScript alert is closed with its negative button, and the wait confirms it is no
		// longer showing.
		alert.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		waitFor(() -> !alert.isShowing());
		// A download is not fetched: it opens a dialog, and its positive button hands the URL to a
		// browser as ACTION_VIEW.
		shadowOf(web).getDownloadListener().onDownloadStart("http://127.0.0.1:18080/menu.pdf", "", "", "application/pdf", 10);
		AlertDialog download = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(detail.getString(R.string.open_in_browser_message), shadowOf(download).getMessage().toString());
		download.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		final Intent[] browse = new Intent[1];
		waitFor(() -> (browse[0] = shadowOf(detail).getNextStartedActivity()) != null);
		assertEquals(Intent.ACTION_VIEW, browse[0].getAction());
		assertEquals("http://127.0.0.1:18080/menu.pdf", browse[0].getDataString());
	}
}
