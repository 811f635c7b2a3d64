/*
 * Robolectric tests for the social screens: the friend feed, a one-to-one message history,
 * contacting a seller from an item's detail page, and the refusal shown when logged out. They
 * reuse OrdersTest's helpers to log in, open actions and follow started activities. Each test
 * checks both what the list shows and, for messages, what StubServer.data recorded.
 */
package cn.ralrotra.client3373897;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SocialTest extends AppTestSupport {
	/**
	 * On these pages the list is the page root's first child; on the history page the message box
	 * is its second.
	 */
	private static ListView list(BaseActivity activity) {
		return (ListView) ((ViewGroup) activity.contentLayout.getChildAt(0)).getChildAt(0);
	}

	@Test
	public void friendFeedShowsTheServersPosts() throws Exception {
		OrdersTest.logIn("u1");
		BaseActivity feed = OrdersTest.open(OrdersTest.action(282, ""));
		ListView list = list(feed);
		// The feed loads asynchronously, so the test waits for both posts before building rows.
		waitFor(() -> list.getAdapter().getCount() == 2);
		View photos = list.getAdapter().getView(0, null, list);
		assertEquals("New teapot", OrdersTest.text(photos, R.id.friend_text));
		// The first post has two images, each shown as its own child of friend_images.
		assertEquals(2, ((ViewGroup) photos.findViewById(R.id.friend_images)).getChildCount());
		View plain = list.getAdapter().getView(1, null, list);
		assertEquals("Good morning", OrdersTest.text(plain, R.id.friend_text));
		assertEquals("Shared: Green tea", OrdersTest.text(plain, R.id.friend_content));
	}

	@Test
	public void aSentMessageAppearsInTheHistory() throws Exception {
		OrdersTest.logIn("u1");
		// toUID=u2 opens the history with u2; u1 is shown as alice and u2 as bob.
		BaseActivity history = OrdersTest.open(OrdersTest.action(283, "toUID=u2"));
		ListView list = list(history);
		waitFor(() -> list.getAdapter().getCount() == 1);
		assertEquals("bob: Hi alice", list.getAdapter().getItem(0));
		// The message box holds the text field at index 0 and the send button at index 1.
		ViewGroup box = (ViewGroup) ((ViewGroup) history.contentLayout.getChildAt(0)).getChildAt(1);
		((EditText) box.getChildAt(0)).setText("Hello bob");
		((Button) box.getChildAt(1)).performClick();
		// After sending, the list grows to two entries and the field is cleared. The server stores
		// the new message at index 1, behind the one already there.
		waitFor(() -> list.getAdapter().getCount() == 2);
		assertEquals("alice: Hello bob", list.getAdapter().getItem(1));
		assertEquals("", ((EditText) box.getChildAt(0)).getText().toString());
		assertEquals("u2", StubServer.data.getJSONArray("messages").getJSONObject(1).getString("to"));
	}

	@Test
	public void contactingTheSellerOfAnItemOpensTheirHistory() throws Exception {
		OrdersTest.logIn("u1");
		unnamed.ActionItem item = OrdersTest.action(220, "ItemID=1001");
		// sourceId is set to the item id as well as the ItemID parameter.
		item.sourceId = "1001";
		BaseActivity detail = OrdersTest.open(item);
		// The test waits for the item to load before searching for the link, which only exists
		// once the detail page is filled in.
		waitFor(() -> OrdersTest.text(detail.contentLayout, R.id.detail_title).equals("Tea cup"));
		// Every TextView is scanned for the label, since the link is found by its text.
		for (android.widget.TextView text : DetailTestSupport.find(detail.contentLayout, android.widget.TextView.class))
			if (text.getText().toString().equals("Contact the seller"))
				text.performClick();
		BaseActivity history = OrdersTest.next(detail);
		ViewGroup box = (ViewGroup) ((ViewGroup) history.contentLayout.getChildAt(0)).getChildAt(1);
		((EditText) box.getChildAt(0)).setText("Is it in stock?");
		((Button) box.getChildAt(1)).performClick();
		ListView list = list(history);
		waitFor(() -> list.getAdapter().getCount() == 1);
		assertEquals("alice: Is it in stock?", list.getAdapter().getItem(0));
		// The message is addressed to 3002, the item's seller, taken from the item's data rather
		// than from the action.
		assertEquals("3002", StubServer.data.getJSONArray("messages").getJSONObject(1).getString("to"));
	}

	@Test
	public void loggedOutTheServersRefusalIsShown() throws Exception {
		// With nobody logged in, the server refuses the feed and the refusal is shown as an alert.
		OrdersTest.open(OrdersTest.action(282, ""));
		assertEquals("Please log in", org.robolectric.Shadows.shadowOf(latestAlert()).getMessage().toString());
	}
}
