/*
 * Robolectric tests of the app's module pages, run against StubServer, whose data and sessions
 * each test edits before opening a screen. Pages are reached by launching a module from main
 * through ActionLauncher (opened), then building a BaseActivity from the started intent (open).
 * Loads finish asynchronously, so every check polls with waitFor until the expected view, dialog
 * or started activity appears. The helpers walk the decor view tree to find views by type or exact
 * text, and layout gives the window a fixed size so lists create their child rows.
 */
package cn.ralrotra.client3373897;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import cn.ralrotra.client3373897.component.ModulePageLayout;
import cn.ralrotra.client3373897.component.MyGallery;
import cn.ralrotra.client3373897.component.MyListView;
import cn.ralrotra.client3373897.component.PointPageView;
import cn.ralrotra.client3373897.view.BaseMenuBar;
import server.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.HttpClient;
import unnamed.ModulePage;
import unnamed.ServerUrls;

@RunWith(RobolectricTestRunner.class)
public class ModulePageTest extends AppTestSupport {
	/** The root list's first row opens the shop's native page; a tapped list row opens its page. */
	@Test
	public void nativePageShowsItsCellsAndATappedRowOpensItsPage() throws Exception {
		// the gallery's second banner has no picture
		StubServer.data.getJSONObject("modulePages").getJSONObject("shop").getJSONArray("modules").getJSONObject(1).getJSONArray("items").getJSONObject(1).put("imageUrl", "");
		// main loads its root list asynchronously, so the adapter is polled until it has rows.
		main home = Robolectric.buildActivity(main.class).setup().get();
		final ListView rows = (ListView) home.findViewById(R.id.main_list);
		waitFor(() -> rows.getAdapter().getCount() > 0);
		// Without a measure and layout pass the ListView has no child rows, and getChildAt(0)
		// would be null.
		layout(home);
		rows.getChildAt(0).performClick();
		// The peek leaves the intent in place; getNextStartedActivity then consumes it.
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals("shop", ((ActionItem) intent.getSerializableExtra("ActionItem")).moduleName);

		// Building the page from the captured intent hands it the ActionItem extra checked above.
		final BaseActivity page = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		waitFor(() -> !find(page, MyListView.class).isEmpty());
		layout(page);
		assertEquals("Shop", page.titleView.getText().toString());
		for (String text : new String[] { "Free delivery on orders over 99", "Today", "New arrivals", "Green tea", "250 g tin", "Shop news", "Search" })
			assertNotNull(text, findText(page.getWindow().getDecorView(), text));
		// The indicator should show the first of the gallery's positions as current.
		assertEquals("●○", find(page, PointPageView.class).get(0).getText().toString());
		// a reused row takes its new position's colour; a reused banner drops the picture the new one lacks
		Adapter rowsOfList = find(page, MyListView.class).get(0).getAdapter();
		// Position 0's view is passed as the recycled view for position 1, so the row must take
		// the odd-row colour rather than keep position 0's colour.
		assertEquals(new ModulePageLayout.ColorScheme().secondaryOdd, ((ColorDrawable) rowsOfList.getView(1, rowsOfList.getView(0, null, null), null).getBackground()).getColor());
		Adapter banners = find(page, MyGallery.class).get(0).getAdapter();
		View banner = banners.getView(0, null, null);
		ImageView picture = (ImageView) banner.findViewById(R.id.imageView1);
		// Pictures load asynchronously: wait until the first banner's bitmap is no longer the
		// page's placeholder.
		waitFor(() -> ((BitmapDrawable) picture.getDrawable()).getBitmap() != page.placeholder);
		// Position 1 is the banner whose imageUrl was emptied, so reusing banner 0's view must put
		// the placeholder back.
		banners.getView(1, banner, null);
		assertSame(page.placeholder, ((BitmapDrawable) picture.getDrawable()).getBitmap());

		find(page, MyListView.class).get(0).getChildAt(0).performClick();
		assertPageOpened(page, "Green tea");
	}

	/** A pressed list row is highlighted until it is let go; a row of style 0 then has no background again. */
	@Test
	public void aPressedRowIsHighlightedUntilReleased() throws Exception {
		// Sets module index 4 to row style 0, so the row's background after release can be checked
		// against transparent.
		StubServer.data.getJSONObject("modulePages").getJSONObject("shop").getJSONArray("modules").getJSONObject(4).put("rowStyle", 0);
		final BaseActivity page = open("shop");
		waitFor(() -> !find(page, MyListView.class).isEmpty());
		layout(page);
		View row = find(page, MyListView.class).get(0).getChildAt(0);
		// Arguments are down time 0, event time 0, the action, x 1, y 1 and meta state 0.
		row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertEquals(page.getResources().getColor(R.color.highlight), ((ColorDrawable) row.getBackground()).getColor());
		row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		assertEquals(Color.TRANSPARENT, ((ColorDrawable) row.getBackground()).getColor());
	}

	/** An HTML page is shown in the web view; its links to the server's pages open them, others stay in it; a download asks first. */
	@Test
	public void htmlPageShowsItsHtmlAndItsLinksOpenPages() throws Exception {
		final BaseActivity page = open("about");
		final WebView web = find(page, WebView.class).get(0);
		// The HTML arrives through loadDataWithBaseURL once the page loads, so poll until a call
		// is recorded.
		waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Open every day"));
		assertEquals(View.VISIBLE, web.getVisibility());
		assertEquals("About us", page.titleView.getText().toString());

		// False means the WebView keeps loading this ordinary link itself.
		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.com/tea.html"));
		// A mailto link is taken over and sent out as an ACTION_VIEW activity started for a
		// result.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mailto:shop@example.com"));
		assertEquals(Intent.ACTION_VIEW, shadowOf(page).getNextStartedActivityForResult().intent.getAction());
		// A link of the form server URL + /module/Page.json?Module=tea is taken over and opens
		// that module's page.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, ServerUrls.getServerUrl(page, "") + "/module/Page.json?Module=tea"));
		assertPageOpened(page, "Green tea");

		String file = ServerUrls.getServerUrl(page, "") + "/files/menu.pdf";
		// Arguments are the URL, user agent, content disposition, MIME type and content length
		// 100.
		shadowOf(web).getDownloadListener().onDownloadStart(file, "", "", "application/pdf", 100);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(page.getString(R.string.open_in_browser_message), shadowOf(confirm).getMessage().toString());
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The file is opened only after the positive button is pressed, and possibly later, so
		// poll for the intent carrying its URL.
		waitFor(() -> shadowOf(page).peekNextStartedActivity() != null && file.equals(shadowOf(page).peekNextStartedActivity().getDataString()));
	}

	/** A page's link to an action group opens that group's rows, not the root list. */
	@Test
	public void anActionGroupLinkOpensItsGroup() throws Exception {
		final BaseActivity page = open("about");
		WebView web = find(page, WebView.class).get(0);
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, ServerUrls.getServerUrl(page, "") + "/action/ActionGroup.json?ZID=77&ActionID=5"));
		Intent[] started = new Intent[1];
		// A one-element array lets the lambda keep the intent it found; each poll consumes one
		// started intent until one carries ApiFormShowList.
		waitFor(() -> shadowOf(page).peekNextStartedActivityForResult() != null && (started[0] = shadowOf(page).getNextStartedActivityForResult().intent).hasExtra("ApiFormShowList"));
		final BaseActivity group = Robolectric.buildActivity(BaseActivity.class, started[0]).setup().get();
		waitFor(() -> findText(group.getWindow().getDecorView(), "Tea of the month") != null);
	}

	/** An unknown module shows the server's message instead of a page. */
	@Test
	public void unknownModuleShowsTheServersMessage() throws Exception {
		// opened returns once either an activity starts or a dialog message shows; here it is the
		// message.
		opened("nowhere");
		waitFor(() -> message() != null);
		assertEquals("No page nowhere", message());
	}

	/** A failed load offers Retry, which loads the page once the server answers again. */
	@Test
	public void errorDialogRetryLoadsThePage() throws Exception {
		Intent intent = opened("tea");
		// The intent was captured first, so only the page's own load meets the removed data and
		// fails with a message containing 500.
		StubServer.data.remove("modulePages");
		final BaseActivity page = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		waitFor(() -> message() != null);
		assertTrue(message().contains("500"));
		// StubServer.start runs before Retry is pressed; the page text is expected only
		// afterwards.
		StubServer.start();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> findText(page.getWindow().getDecorView(), "Spring harvest, 250 g tin") != null);
		assertEquals("Green tea", page.titleView.getText().toString());
	}

	/** A page whose login ran out offers it; the menu's reload runs again, and shows the page once logged in. */
	@Test
	public void pageOfferingALoginReloadsFromItsMenu() throws Exception {
		// The session goes by the login token only while no other session's cookie is kept.
		HttpClient.clearCookies();
		// The token must be valid for opened to start the page; it is then removed, so the page's
		// own load finds the login gone.
		StubServer.sessions.put("member-token", "u1");
		ServerUrls.loginString = "member-token";
		try {
			Intent intent = opened("member");
			StubServer.sessions.remove("member-token");
			final BaseActivity page = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
			waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
			final AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Please log in", shadowOf(menu).getTitle().toString());
			assertEquals("Log in", shadowOf(menu).getItems()[0].toString());
			// Item 0 is Log in, item 1 reloads; with no session the reload offers the menu again,
			// as a new dialog.
			shadowOf(menu).clickOnItem(1);
			waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != menu);

			// With the session back, the same reload item now shows the member page.
			StubServer.sessions.put("member-token", "u1");
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
			waitFor(() -> findText(page.getWindow().getDecorView(), "Your member prices") != null);
		} finally {
			// Restore the login string and cookies so later tests start without this session.
			ServerUrls.loginString = "";
			HttpClient.clearCookies();
		}
	}

	/** The menu bar's Home returns to main, Settings and Feedback open theirs; Refresh puts the page's title and bar back. */
	@Test
	public void menuBarHomeAndRefresh() throws Exception {
		final BaseActivity page = open("shop");
		waitFor(() -> !find(page, BaseMenuBar.class).isEmpty());
		layout(page);
		BaseMenuBar bar = find(page, BaseMenuBar.class).get(0);
		// The grid is the bar's first child; its cells are taken by index below.
		GridView grid = (GridView) bar.getChildAt(0);
		assertEquals(View.VISIBLE, bar.getVisibility());
		assertEquals("About", ((TextView) grid.getChildAt(4).findViewById(R.id.page_menu_item_text)).getText().toString());

		// Cell 2 opens LocalSettingsActivity and hides the bar.
		grid.getChildAt(2).performClick();
		assertEquals("cn.ralrotra.client3373897.LocalSettingsActivity", shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		assertEquals(View.GONE, bar.getVisibility());

		page.setTitleText("Elsewhere");
		// Cell 1 refreshes, so the changed title goes back to "Shop" and the bar shows again.
		grid.getChildAt(1).performClick();
		assertEquals("Shop", page.titleView.getText().toString());
		assertEquals(View.VISIBLE, bar.getVisibility());

		// Cell 0 returns to main with CLEAR_TOP and SINGLE_TOP set, reusing the main already on
		// the stack.
		grid.getChildAt(0).performClick();
		Intent home = shadowOf(page).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
		assertEquals(View.GONE, bar.getVisibility());

		// Cell 3 starts an ACTION_SENDTO intent.
		grid.getChildAt(3).performClick();
		assertEquals(Intent.ACTION_SENDTO, shadowOf(page).getNextStartedActivity().getAction());
	}

	/** Opens the module from main, as a row would; the screen ActionOpenTask starts for it, or null. */
	private static Intent opened(String module) throws Exception {
		final main home = Robolectric.buildActivity(main.class).setup().get();
		ActionItem item = new ActionItem();
		item.actionType = 1;
		item.moduleName = module;
		ActionLauncher.launch(home, item, null);
		// If only a dialog appeared, no activity was started, and null is returned.
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null || message() != null);
		return shadowOf(home).getNextStartedActivity();
	}

	/** Waits until a page with this title is started for a result (earlier starts are skipped). */
	private static void assertPageOpened(BaseActivity page, String expected) throws Exception {
		String[] title = new String[1];
		waitFor(() -> {
			// Each poll consumes one started intent, so earlier starts are skipped; title[0] keeps
			// the last page title seen between polls.
			ShadowActivity.IntentForResult next = shadowOf(page).getNextStartedActivityForResult();
			if (next != null && next.intent.hasExtra("ModulePage"))
				title[0] = ((ModulePage) next.intent.getSerializableExtra("ModulePage")).title;
			return expected.equals(title[0]);
		});
	}

	private static BaseActivity open(String module) throws Exception {
		final BaseActivity page = Robolectric.buildActivity(BaseActivity.class, opened(module)).setup().get();
		// The title is set once the page has loaded, so a non-empty title marks a page ready for
		// checks.
		waitFor(() -> page.titleView.getText().length() > 0);
		return page;
	}

	private static String message() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// A dialog without a message, such as a list dialog, counts as no message.
		if (dialog == null || shadowOf(dialog).getMessage() == null)
			return null;
		return shadowOf(dialog).getMessage().toString();
	}

	private static void layout(Activity activity) {
		View root = activity.getWindow().getDecorView();
		// Exact specs of 480 by 4000 pixels leave room for long pages to lay out all their rows.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 4000);
	}

	private static <T extends View> ArrayList<T> find(Activity activity, Class<T> type) {
		ArrayList<T> found = new ArrayList<T>();
		collect(activity.getWindow().getDecorView(), type, found);
		return found;
	}

	@SuppressWarnings("unchecked")
	private static <T extends View> void collect(View view, Class<T> type, ArrayList<T> found) {
		// A depth-first walk that checks the view itself before its children, so results come in
		// tree order.
		if (type.isInstance(view))
			found.add((T) view);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collect(((ViewGroup) view).getChildAt(i), type, found);
	}

	private static TextView findText(View root, String text) {
		ArrayList<TextView> views = new ArrayList<TextView>();
		collect(root, TextView.class, views);
		// Returns the first view whose whole text matches exactly, or null if none does;
		// subclasses of TextView, such as buttons, match too.
		for (TextView view : views)
			if (view.getText().toString().equals(text))
				return view;
		return null;
	}
}
