/*
 * Tests a user's homepage screen, which is opened as action 200009 with an hpUid parameter,
 * against the stub server's "homePages" data. Each test starts logged in as u1. The tests cover
 * paging in steps of twenty, switching the kid list tabs, refused requests, refetching the profile
 * after an edit, pull-to-refresh and an unknown homepage. Screens are started through
 * ActionLauncher from a host activity. openFrom then builds the started screen from the intent
 * Robolectric recorded. The tests read its state through the view's static getters.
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

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import cn.ralrotra.client3373897.view.WeShopPersonalCenterView;
import cn.ralrotra.client3373897.view.WeShopUserInfoView;
import server.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.DisplayUtil;
import unnamed.HttpClient;
import unnamed.ServerUrls;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest extends AppTestSupport {
	@Before
	public void loggedIn() {
		HttpClient.clearCookies();
		ServerUrls.loginString = StubServer.login(new StubServer.Request(), "u1");
	}

	static BaseActivity openFrom(final BaseActivity host) throws Exception {
		// Robolectric records a started activity without creating it, so this waits for the intent
		// and builds the screen from it.
		waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
	}

	/** u1's homepage after 23 more records are stored: 25 in all, two pages of twenty. */
	private static WeShopPersonalCenterView homepageOf25Records() throws Exception {
		// u1 has two seeded records, so 23 more make 25.
		JSONArray records = StubServer.data.getJSONObject("homePages").getJSONObject("u1").getJSONArray("records");
		for (int i = 0; i < 23; i++)
			records.put(new JSONObject().put("title", "Record " + i));
		return homepage("u1");
	}

	static WeShopPersonalCenterView homepage(String uid) throws Exception {
		// A bare host activity is enough to launch from; the homepage opens as a new BaseActivity.
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem item = new ActionItem();
		item.actionType = 200009;
		item.actionParam = "&hpUid=" + uid;
		ActionLauncher.launch(host, item, null);
		return (WeShopPersonalCenterView) openFrom(host).contentLayout.getChildAt(0);
	}

	static int rows(WeShopPersonalCenterView view) {
		// One adapter entry besides the records is subtracted; with two records the adapter holds
		// three.
		return WeShopPersonalCenterView.getListView(view).getAdapter().getCount() - 1;
	}

	static void tap(View root, String text) {
		// Clicks every Button under root with exactly this text, depth first; when nothing
		// matches, it does nothing.
		if (root instanceof Button && ((Button) root).getText().toString().equals(text))
			root.performClick();
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++)
			tap(((ViewGroup) root).getChildAt(i), text);
	}

	@Test
	public void myHomepageFromTheUserCentre() throws Exception {
		BaseActivity centre = UserCentreTest.open(241);
		final WeShopUserInfoView info = (WeShopUserInfoView) centre.contentLayout.getChildAt(0);
		// The user centre's buttons are tapped only once its loading view is gone.
		waitFor(() -> WeShopUserInfoView.getLoadingView(info).getVisibility() == View.GONE);
		tap(info, centre.getString(R.string.my_homepage));
		final WeShopPersonalCenterView view = (WeShopPersonalCenterView) openFrom(centre).contentLayout.getChildAt(0);
		assertEquals("alice", view.nameView.getText().toString());
		assertEquals("Tea lover", WeShopPersonalCenterView.getDescriptionTextView(view).getText().toString());
		assertEquals("Follow TA", WeShopPersonalCenterView.getFollowTextView(view).getText().toString());
		assertEquals(2, rows(view));
		// Member info loads in a separate request after the profile, so the level fields are
		// waited for.
		waitFor(() -> WeShopPersonalCenterView.getMemberInfo(view).loaded && WeShopPersonalCenterView.getMemberInfo(view).detail != null);
		assertEquals("Level 3", WeShopPersonalCenterView.getLevelView(view).getText().toString());
		assertEquals(3, WeShopPersonalCenterView.getMemberInfo(view).level);
		assertEquals("Member since 2020", WeShopPersonalCenterView.getHintView(view).getText().toString());
		assertEquals(View.GONE, WeShopPersonalCenterView.getLoadingView(view).getVisibility());
	}

	@Test
	public void pagesOfTwentyAndTheKidLists() throws Exception {
		final WeShopPersonalCenterView view = homepageOf25Records();
		// The first page holds twenty of the 25 records, and the list knows another page follows.
		assertEquals(20, rows(view));
		assertFalse(WeShopPersonalCenterView.getListView(view).isLastPage);
		view.moreButton.performClick();
		waitFor(() -> rows(view) == 25);
		assertTrue(WeShopPersonalCenterView.getListView(view).isLastPage);
		tap(view, "List 2");
		waitFor(() -> WeShopPersonalCenterView.getKid2Adapter(view) != null);
		assertEquals(3, rows(view));
		tap(view, "List 4");
		waitFor(() -> WeShopPersonalCenterView.getKid4Adapter(view) != null);
		assertEquals(2, rows(view));
		assertEquals("Second post", ((unnamed.ResponseItem) WeShopPersonalCenterView.getKid4Items(view).get(1)).detail.content);
		tap(view, "List 1");
		// No wait is needed here because the first list's 25 rows are kept while the other tabs
		// are shown.
		assertEquals(25, rows(view));
		tap(view, "List 2");
		// A second tap on the open tab must still close the progress dialog and keep its three
		// rows.
		tap(view, "List 2");
		waitFor(() -> !WeShopPersonalCenterView.getProgressDialog(view).isShowing());
		assertEquals(3, rows(view));
	}

	@Test
	public void aRefusedPageClosesTheProgressDialog() throws Exception {
		final WeShopPersonalCenterView view = homepageOf25Records();
		// With u1's homepage gone, each further request is refused.
		StubServer.data.getJSONObject("homePages").remove("u1");
		view.moreButton.performClick();
		// The dialog opens as soon as the button is tapped and must close once the refusal
		// arrives; the loop below checks the same for each kid tab.
		assertTrue(WeShopPersonalCenterView.getProgressDialog(view).isShowing());
		waitFor(() -> !WeShopPersonalCenterView.getProgressDialog(view).isShowing());
		for (String tab : new String[] { "List 2", "List 3", "List 4" }) {
			tap(view, tab);
			waitFor(() -> !WeShopPersonalCenterView.getProgressDialog(view).isShowing());
		}
	}

	@Test
	public void aChangedProfileIsFetchedAgainOnResult60234() throws Exception {
		final WeShopPersonalCenterView view = homepage("u1");
		StubServer.data.getJSONObject("homePages").getJSONObject("u1").put("description", "Green tea lover");
		// The flag makes the screen fetch the profile again when request 60234 returns.
		WeShopPersonalCenterView.setProfileChanged(view, true);
		Activity activity = WeShopPersonalCenterView.getActivity(view);
		Intent edit = new Intent(activity, BaseActivity.class);
		activity.startActivityForResult(edit, 60234);
		shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, null);
		// Compares only the end of the text, since the description view may show more than the
		// description itself.
		waitFor(() -> WeShopPersonalCenterView.getDescriptionTextView(view).getText().toString().endsWith("Green tea lover"));
		assertFalse(WeShopPersonalCenterView.isProfileChanged(view));
	}

	@Test
	public void pullingTheHeaderDownRefreshesTheList() throws Exception {
		final WeShopPersonalCenterView view = homepage("u1");
		StubServer.data.getJSONObject("homePages").getJSONObject("u1").getJSONArray("records").put(new JSONObject().put("title", "New"));
		long now = SystemClock.uptimeMillis();
		// A press at y 100 dragged to y 400 pulls the header down by 300 px, enough to show the
		// refresh hint.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 400, 0));
		assertEquals(View.VISIBLE, WeShopPersonalCenterView.getRefreshHintView(view).getVisibility());
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 400, 0));
		final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) WeShopPersonalCenterView.getHeaderView(view).getLayoutParams();
		// After the refresh the header goes back to its resting top margin of minus 150 dp, and
		// the list shows the new third record.
		final int rest = -DisplayUtil.dip2px(view.getContext(), 150);
		waitFor(() -> rows(view) == 3 && !WeShopPersonalCenterView.isRefreshing(view) && params.topMargin == rest);
	}

	@Test
	public void anUnknownHomepageShowsTheServerMessage() throws Exception {
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem item = new ActionItem();
		item.actionType = 200009;
		item.actionParam = "&hpUid=nobody";
		ActionLauncher.launch(host, item, null);
		// latestAlert waits until the dialog with the server's refusal is showing.
		latestAlert();
		assertEquals("No such homepage", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
