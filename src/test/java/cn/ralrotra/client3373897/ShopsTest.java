/*
 * Robolectric tests that drive the shop screens against StubServer data: the nearby shop list with
 * paging, keyword search, city change and a failed page, a shop's detail page and its dial intent,
 * a shop home's products laid out two per row, and the photo album's selection limit and camera.
 * The helpers shown and search read and drive WeShopAroundView through its static accessors, and
 * scrollTo forces a layout so the list really reaches its last row. Several tests edit
 * StubServer.data before acting, so the server's answers change partway through a test.
 */
package cn.ralrotra.client3373897;

import static cn.ralrotra.client3373897.OrdersTest.action;
import static cn.ralrotra.client3373897.OrdersTest.next;
import static cn.ralrotra.client3373897.OrdersTest.open;
import static cn.ralrotra.client3373897.OrdersTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import cn.ralrotra.client3373897.view.WeShopAlbumView;
import cn.ralrotra.client3373897.view.WeShopAroundDetailView;
import cn.ralrotra.client3373897.view.WeShopAroundView;
import server.StubServer;
import unnamed.AroundShopsResult;

@RunWith(RobolectricTestRunner.class)
public class ShopsTest extends AppTestSupport {
	/** Waits for the shop list's next answer and returns how many shops it shows. */
	private static int shown(final WeShopAroundView view, final AroundShopsResult before) throws Exception {
		// Waits until the view holds a result object other than before, has a shop adapter and is
		// not loading. The comparison is by identity, so callers capture getResult before
		// triggering a load, or the wait could pass on the old answer; passing null waits for the
		// first load.
		waitFor(() -> WeShopAroundView.getResult(view) != before && WeShopAroundView.getShopAdapter(view) != null && !WeShopAroundView.isLoading(view));
		waitFor(() -> true);
		// The count comes from the ListView's own adapter, so it is what the list shows rather
		// than what the result object holds.
		return WeShopAroundView.getShopListView(view).getAdapter().getCount();
	}

	private static void search(WeShopAroundView view, String keyword) throws Exception {
		EditText input = WeShopAroundView.getSearchInput(view);
		input.setText(keyword);
		// The search is started through the editor's search action, the same way the keyboard's
		// search key would start it.
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
	}

	@Test
	public void nearbyShopsPageSearchAndChangeCity() throws Exception {
		// The second shop gets an empty image URL so the recycled row at position 1 can be checked
		// for a cleared avatar.
		StubServer.data.getJSONArray("shops").getJSONObject(1).put("imageUrl", "");
		// Action 280 with an empty parameter opens a page whose first content child is the nearby
		// shop list.
		WeShopAroundView view = (WeShopAroundView) open(action(280, "")).contentLayout.getChildAt(0);
		assertEquals(10, shown(view, null));
		ListView list = WeShopAroundView.getShopListView(view);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("营业时间: 9:00-21:00", text(row, R.id.weshop_around_list_hours));
		assertEquals("折", text(row, R.id.weshop_around_list_item_tag));
		// The avatar loads asynchronously, so the test waits for row 0's image before reusing that
		// row; otherwise a cleared avatar on the recycled row would prove nothing.
		waitFor(() -> ((ImageView) row.findViewById(R.id.avatar)).getDrawable() != null);
		// Passing row as the convertView makes the adapter reuse it for position 1, so the adapter
		// must reset the tag and the avatar rather than keep row 0's.
		View recycled = list.getAdapter().getView(1, row, list);
		assertEquals(View.INVISIBLE, recycled.findViewById(R.id.weshop_around_list_item_tag).getVisibility());
		assertNull(((ImageView) recycled.findViewById(R.id.avatar)).getDrawable());
		AroundShopsResult first = WeShopAroundView.getResult(view);
		// Scrolling to the last of the 10 rows fetches the next page; 13 means three more shops
		// were appended after the first ten.
		scrollTo(list, 9);
		assertEquals(13, shown(view, first));
		AroundShopsResult before = WeShopAroundView.getResult(view);
		search(view, "tea");
		assertEquals(1, shown(view, before));
		before = WeShopAroundView.getResult(view);
		search(view, "nothing like it");
		assertEquals(0, shown(view, before));
		before = WeShopAroundView.getResult(view);
		// Clearing the input, with no search action, still brings back the unfiltered first page
		// of 10.
		WeShopAroundView.getSearchInput(view).setText("");
		assertEquals(10, shown(view, before));
		before = WeShopAroundView.getResult(view);
		WeShopAroundView.getCityText(view).performClick();
		ListView cities = (ListView) WeShopAroundView.getCityPopup().getContentView();
		// Picks the second city; the list then shows one shop, the city label reads Dongguan, and
		// the first row carries that shop's address.
		cities.performItemClick(null, 1, 1);
		assertEquals(1, shown(view, before));
		assertEquals("Dongguan", WeShopAroundView.getCityText(view).getText().toString());
		assertEquals("1 Bread Lane", text(list.getAdapter().getView(0, null, list), R.id.weshop_around_list_address));
	}

	private static void scrollTo(ListView list, int position) {
		list.setSelection(position);
		// The list is measured and laid out at exactly 480 by 300 so the selection is applied and
		// the list's scrolling sees its last row.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 300);
	}

	@Test
	public void aPageOfShopsThatFailsLoadsOnTheNextScrollToTheEnd() throws Exception {
		WeShopAroundView view = (WeShopAroundView) open(action(280, "")).contentLayout.getChildAt(0);
		assertEquals(10, shown(view, null));
		AroundShopsResult first = WeShopAroundView.getResult(view);
		// Removing "shops" makes the next page request fail; the array is kept so it can be put
		// back.
		Object shops = StubServer.data.remove("shops");
		ListView list = WeShopAroundView.getShopListView(view);
		scrollTo(list, 9);
		assertEquals("Server error, please try again later", shadowOf(latestAlert()).getMessage().toString());
		StubServer.data.put("shops", shops);
		// A second scroll to the end retries the page. The count reaching 13 against first shows
		// that the failed page was not counted as loaded.
		scrollTo(list, 9);
		assertEquals(13, shown(view, first));
	}

	@Test
	public void aShopOpensItsDetailWhereThePhoneDials() throws Exception {
		BaseActivity around = open(action(280, ""));
		WeShopAroundView view = (WeShopAroundView) around.contentLayout.getChildAt(0);
		shown(view, null);
		// Tapping the first row starts the detail screen, which next builds from the recorded
		// intent.
		WeShopAroundView.getShopListView(view).performItemClick(null, 0, 0);
		BaseActivity detail = next(around);
		waitFor(() -> true);
		WeShopAroundDetailView page = (WeShopAroundDetailView) detail.contentLayout.getChildAt(0);
		assertEquals("Tea House", detail.titleView.getText().toString());
		assertEquals("营业时间: 9:00-21:00", WeShopAroundDetailView.getHoursText(page).getText().toString());
		assertEquals("10% off this week", WeShopAroundDetailView.getPromotionText(page).getText().toString());
		// Tapping the phone number starts a dial intent with a tel: URI, so nothing is called
		// without the user.
		WeShopAroundDetailView.getPhoneText(page).performClick();
		Intent dial = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:0755-1234", dial.getDataString());
	}

	@Test
	public void aShopHomeShowsItsProductsTwoARow() throws Exception {
		// Action 200010 opens shop 7's home; idling the main looper lets its load finish before
		// the list is read.
		BaseActivity home = open(action(200010, "&shopId=7"));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		ListView list = (ListView) ((android.view.ViewGroup) home.contentLayout.getChildAt(0)).getChildAt(0);
		// Two rows with the second row's right half hidden means three products, two per row.
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Green tea", text(row, R.id.leftTitle));
		assertEquals("¥12.50", text(row, R.id.leftSubtitle));
		assertEquals("Oolong", text(row, R.id.rightTitle));
		assertEquals(View.INVISIBLE, list.getAdapter().getView(1, null, list).findViewById(R.id.rightContainer).getVisibility());
		// Tapping a product's left half opens a screen titled with the shop name.
		row.findViewById(R.id.leftContainer).performClick();
		assertEquals("Tea House", next(home).titleView.getText().toString());
	}
	@Test
	public void theAlbumPicksUpToNineRemovesOneAndTakesAPhoto() throws Exception {
		java.util.ArrayList<String> pictures = new java.util.ArrayList<String>();
		// Ten pictures, one more than the nine the album lets the user pick.
		for (int i = 0; i < 10; i++)
			pictures.add("p" + i);
		// The intent is built by hand because the album needs the "Pictures" extra alongside its
		// action item, 200002.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("Pictures", pictures).putExtra("ActionItem", action(200002, ""));
		BaseActivity album = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		WeShopAlbumView view = (WeShopAlbumView) album.contentLayout.getChildAt(0);
		for (int i = 0; i < 10; i++)
			WeShopAlbumView.getAlbumAdapter(view).getView(i, null, null).performClick();
		assertEquals("9/9", WeShopAlbumView.getCountText(view).getText().toString());
		assertEquals(false, WeShopAlbumView.getAlbumData(view).checked.get(9));
		assertEquals(WeShopAlbumView.getTipAnimation(view), WeShopAlbumView.getTipView(view).getAnimation());
		// Tapping the first selected thumbnail removes it, giving 8/9 and unchecking picture 0.
		WeShopAlbumView.getSelectedAdapter(view).getView(0, null, null).performClick();
		assertEquals("8/9", WeShopAlbumView.getCountText(view).getText().toString());
		assertEquals(false, WeShopAlbumView.getAlbumData(view).checked.get(0));
		// External storage is marked as mounted so the camera is allowed to start.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The album view's third child is the camera control.
		view.getChildAt(2).performClick();
		Intent camera = shadowOf(album).getNextStartedActivityForResult().intent;
		assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
		// Returning RESULT_OK with no data adds the taken photo, which fills the last free slot
		// again.
		shadowOf(album).receiveResult(camera, BaseActivity.RESULT_OK, null);
		assertEquals("9/9", WeShopAlbumView.getCountText(view).getText().toString());
	}
}
