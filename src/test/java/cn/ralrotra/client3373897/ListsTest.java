/*
 * Robolectric tests for the list screens: the gallery, the full list, the grid, and a list that
 * reloads when a screen it opened returns. The static open builds an ActionItem with module "List"
 * and launches it from the main activity through ActionLauncher. It then hands the intent that
 * launch started to show, which keeps the controller in the static screen field. MapsTest reuses
 * open, text and screen, so screen always refers to the most recently shown activity. scrollToEnd
 * forces a short layout with the last row selected; the paging tests expect this to load the next
 * page.
 */
package cn.ralrotra.client3373897;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.Gallery;
import android.widget.TextView;
import cn.ralrotra.client3373897.view.CListFullView;
import cn.ralrotra.client3373897.view.CListGalleryView;
import server.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;

@RunWith(RobolectricTestRunner.class)
public class ListsTest extends AppTestSupport {
	/**
	 * Controller of the last screen show started; being static, it holds only the latest one and
	 * is shared with other test classes.
	 */
	static ActivityController<? extends Activity> screen;

	/** Opens the action from the start screen, as a tap on it does, and returns the screen it starts. */
	static BaseActivity open(int actionType, String param) throws Exception {
		ActionItem item = new ActionItem();
		item.actionType = actionType;
		item.moduleName = "List";
		item.actionParam = param;
		// param fills both the action parameter and the source id, so one argument serves screens
		// that read either.
		item.sourceId = param;
		Activity home = Robolectric.buildActivity(main.class).setup().get();
		ActionLauncher.launch(home, item, null);
		// Only the first intent the home activity started is followed; if launch starts nothing,
		// this is null and show fails.
		return show(shadowOf(home).getNextStartedActivity());
	}

	/** Starts the screen the intent names. */
	static BaseActivity show(Intent intent) throws Exception {
		// The class is resolved by name so that any Activity subclass the launch picked can be
		// built; the cast below fails if it is not a BaseActivity.
		screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
		return (BaseActivity) screen.get();
	}

	static String text(View row, int id) {
		// Fails with ClassCastException if the view under id is not a TextView, and with
		// NullPointerException if the row has no such id.
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Lays the screen out small, so that a list's end is off screen until it is scrolled to. */
	static void scrollToEnd(BaseActivity activity, AbsListView list) throws Exception {
		View root = activity.getWindow().getDecorView();
		// Selection is set before layout so that the layout scrolls to the last row; the 300 pixel
		// height keeps the earlier rows off screen.
		list.setSelection(list.getCount() - 1);
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 300);
	}

	@Test
	public void galleryShowsProductsPagesOnAndFilters() throws Exception {
		// The shoes list is expected to hold two products on its first page.
		BaseActivity activity = open(263, "ListID=shoes");
		CListGalleryView view = (CListGalleryView) activity.contentLayout.getChildAt(0);
		final Gallery gallery = CListGalleryView.getGallery(view);
		waitFor(() -> gallery.getAdapter() != null && gallery.getAdapter().getCount() == 2);
		View product = gallery.getAdapter().getView(0, null, gallery);
		assertEquals("Runner", text(product, R.id.card_title));
		// The first product is discounted, so both prices show; the second is not, and its
		// original-price view is GONE.
		assertEquals("¥19.5", text(product, R.id.product_price));
		assertEquals("¥25", text(product, R.id.product_original_price));
		assertEquals(View.GONE, gallery.getAdapter().getView(1, null, gallery).findViewById(R.id.product_original_price).getVisibility());

		// Selecting the last item is expected to fetch the next page, growing the adapter from 2
		// to 4 items with a banner at index 3.
		gallery.setSelection(1);
		waitFor(() -> gallery.getAdapter().getCount() == 4);
		View banner = gallery.getAdapter().getView(3, null, gallery);
		assertEquals("Summer sale", text(banner, R.id.banner_title));
		assertEquals("All sandals", text(banner, R.id.banner_summary));

		// The filter strip is the gallery view's first child; tapping filter 1 reloads the gallery
		// with that filter's entries and records 1 as the selected index.
		AbsListView filters = (AbsListView) view.getChildAt(0);
		filters.getAdapter().getView(1, null, filters).findViewById(R.id.filter_text).performClick();
		waitFor(() -> gallery.getAdapter().getCount() == 2 && ((unnamed.ActionEntry) gallery.getAdapter().getItem(1)).title.equals("Sandal"));
		assertEquals(1, CListGalleryView.getSelectedIndex(view));
	}

	@Test
	public void tappingAPictureOfAPictureGalleryOpensItsList() throws Exception {
		BaseActivity activity = open(263, "ListID=looks");
		final Gallery gallery = CListGalleryView.getGallery((CListGalleryView) activity.contentLayout.getChildAt(0));
		waitFor(() -> gallery.getAdapter() != null && gallery.getAdapter().getCount() == 2);
		// In the looks list the items are pictures; tapping one replaces the adapter's items with
		// ActionEntry products.
		gallery.getAdapter().getView(0, null, gallery).performClick();
		waitFor(() -> gallery.getAdapter().getItem(0) instanceof unnamed.ActionEntry);
		assertEquals("Runner", ((unnamed.ActionEntry) gallery.getAdapter().getItem(0)).title);
	}

	@Test
	public void aFailedGalleryOffersARetryThatLoadsIt() throws Exception {
		// boots is not in the stub data, so the load fails with a dialog whose first item is
		// Retry.
		open(263, "ListID=boots");
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("No such list: boots", shadowOf(dialog).getTitle().toString());
		assertEquals("Retry", shadowOf(dialog).getItems()[0].toString());
		// Copying the shoes list under boots makes the retry succeed; the retried screen is read
		// from MyApplication.currentActivity.
		StubServer.data.getJSONObject("lists").put("boots", StubServer.data.getJSONObject("lists").get("shoes"));
		shadowOf(dialog).clickOnItem(0);
		BaseActivity activity = (BaseActivity) MyApplication.currentActivity;
		final Gallery gallery = CListGalleryView.getGallery((CListGalleryView) activity.contentLayout.getChildAt(0));
		waitFor(() -> gallery.getAdapter() != null && gallery.getAdapter().getCount() == 2);
	}

	@Test
	public void fullListLoadsItsNextPageAtTheEnd() throws Exception {
		BaseActivity activity = show(openFromHome("News"));
		CListFullView view = (CListFullView) activity.contentLayout.getChildAt(0);
		final AbsListView list = CListFullView.getListView(view);
		// The first page holds 8 rows; reaching the end loads 4 more to make 12, and index 11
		// holds Story 12.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 8);
		assertEquals("News 1", text(list.getAdapter().getView(0, null, list), R.id.banner_title));
		assertEquals(View.GONE, CListFullView.getLoadingView(view).getVisibility());
		scrollToEnd(activity, list);
		waitFor(() -> list.getAdapter().getCount() == 12);
		assertEquals("Story 12", text(list.getAdapter().getView(11, null, list), R.id.banner_summary));
	}

	@Test
	public void aFailedFullListShowsItsMessageAsARow() throws Exception {
		BaseActivity activity = open(264, "ListID=boots");
		final AbsListView list = CListFullView.getListView((CListFullView) activity.contentLayout.getChildAt(0));
		// On failure the full list shows the error text as its only row instead of opening a
		// dialog.
		waitFor(() -> list.getAdapter() != null);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("No such list: boots", text(list.getAdapter().getView(0, null, list), R.id.page_content_text_label));
	}

	@Test
	public void gridLoadsItsNextPageAtTheEnd() throws Exception {
		BaseActivity activity = open(265, "ListID=news");
		// The grid is the first child of the screen's content view.
		final AbsListView grid = (AbsListView) ((android.view.ViewGroup) activity.contentLayout.getChildAt(0)).getChildAt(0);
		waitFor(() -> grid.getAdapter().getCount() == 8);
		scrollToEnd(activity, grid);
		waitFor(() -> grid.getAdapter().getCount() == 12);
		assertEquals("News 12", text(grid.getAdapter().getView(11, null, grid), R.id.banner_title));
	}

	@Test
	public void listLoadsAgainWhenTheScreenItOpenedReturns() throws Exception {
		BaseActivity activity = open(261, "ListID=news");
		final AbsListView list = (AbsListView) ((android.view.ViewGroup) activity.contentLayout.getChildAt(0)).getChildAt(0);
		waitFor(() -> list.getAdapter().getCount() == 8);
		// Tapping an entry starts a type 266 screen for result; returning RESULT_OK makes the list
		// fetch again, so the edited title appears while the count stays 8.
		list.getAdapter().getView(0, null, list).performClick();
		Intent opened = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(266, ((ActionItem) opened.getSerializableExtra("ActionItem")).actionType);
		StubServer.data.getJSONObject("lists").getJSONObject("news").getJSONArray("entries").getJSONObject(0).put("title", "News 1, updated");
		shadowOf(activity).receiveResult(opened, Activity.RESULT_OK, null);
		// The adapter is captured once, so the wait passes only if this same adapter is refilled,
		// not if a new one replaces it.
		final Adapter adapter = list.getAdapter();
		waitFor(() -> adapter.getCount() == 8 && text(adapter.getView(0, null, list), R.id.banner_title).equals("News 1, updated"));
	}
}
