/*
 * Robolectric tests drive the order list and the order cart against StubServer, logged in as user
 * u1 through OrdersTest's helpers. Each test opens an action, uses waitFor for the asynchronous
 * load, then taps widgets and checks what they show. The cart tests share teapotRow, which seeds
 * the cart before the page opens.
 */
package cn.ralrotra.client3373897;

import static org.junit.Assert.assertEquals;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import cn.ralrotra.client3373897.component.XListView;
import cn.ralrotra.client3373897.view.WeShopMyOrderView;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest extends AppTestSupport {
	@Test
	public void theOrdersFooterLoadsTheNextPageWhenTapped() throws Exception {
		OrdersTest.logIn("u1");
		BaseActivity activity = OrdersTest.open(OrdersTest.action(232, "FilterType=4"));
		final WeShopMyOrderView view = (WeShopMyOrderView) activity.contentLayout.getChildAt(0);
		// The footer belongs to the list inside the first child of contentLayout, and it reads
		// "More" while another page can be fetched.
		View footer = XListView.getFooterView((XListView) WeShopMyOrderView.getOrderListView(view));
		TextView status = (TextView) footer.findViewById(R.id.footer_status);
		assertEquals("More", status.getText().toString());
		footer.performClick();
		// The tap loads the next page asynchronously, so the test waits for 21 held orders before
		// checking that the status is hidden.
		waitFor(() -> WeShopMyOrderView.getOrders(view).size() == 21);
		assertEquals(View.GONE, status.getVisibility());
	}

	/** The Teapot's quantity row of an order cart holding a Teapot and a Notebook. */
	private static View teapotRow() throws Exception {
		// The cart has to be written before the page opens, because the page asks the server for
		// it as it loads.
		StubServer.data.getJSONObject("carts").put("u1", new JSONArray().put(new JSONObject().put("itemId", "1002").put("count", 1))
				.put(new JSONObject().put("itemId", "2001").put("count", 1)));
		OrdersTest.logIn("u1");
		BaseActivity activity = OrdersTest.open(OrdersTest.action(230, "CartID=all"));
		// Reading the adapter before this total appears could find no rows.
		waitFor(() -> total(activity).equals("Total: ¥73.00"));
		ListView list = (ListView) activity.findViewById(R.id.order_cart_list);
		// This builds a fresh row for position 0, and the tests cast its context back to
		// BaseActivity to read the total.
		return list.getAdapter().getView(0, null, list);
	}

	private static String total(BaseActivity activity) {
		return ((TextView) activity.findViewById(R.id.order_cart_total)).getText().toString();
	}

	@Test
	public void thePlusButtonRaisesTheQuantityAndTheTotal() throws Exception {
		View row = teapotRow();
		EditText quantity = (EditText) row.findViewById(R.id.cart_quantity);
		row.findViewById(R.id.range_plus).performClick();
		assertEquals("1", quantity.getText().toString());
		row.findViewById(R.id.range_plus).performClick();
		assertEquals("2", quantity.getText().toString());
		assertEquals("Total: ¥133.00", total((BaseActivity) row.getContext()));
	}

	@Test
	public void theQuantityKeepsToOneAndFiveDigits() throws Exception {
		View row = teapotRow();
		EditText quantity = (EditText) row.findViewById(R.id.cart_quantity);
		quantity.setText("1");
		// The quantity stays at 1 when minus is pressed, and a sixth typed digit is dropped.
		row.findViewById(R.id.range_minus).performClick();
		assertEquals("1", quantity.getText().toString());
		quantity.setText("123456");
		assertEquals("12345", quantity.getText().toString());
	}
}
