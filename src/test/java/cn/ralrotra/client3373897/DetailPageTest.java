/*
 * Tests a post's detail screen, opened as action 10 in zone 604 with view type 3, against the stub
 * server's seed post by Amy Lin. openPost waits for the author's name before laying out the
 * screen. Most checks then read the visible texts joined by '|', or tap a view found by its exact
 * text and read the intent it starts. The last test empties the server's detail contents between
 * launching the post and showing it.
 */
package cn.ralrotra.client3373897;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import server.StubServer;
import unnamed.ActionItem;

@RunWith(RobolectricTestRunner.class)
public class DetailPageTest extends DetailTestSupport {
	private BaseActivity openPost() throws Exception {
		final BaseActivity activity = open(item(10, 604, 3, ""));
		// The author's name appears only after the post's content has loaded.
		waitFor(() -> texts(activity.contentLayout).contains("Amy Lin"));
		layout(activity);
		return activity;
	}

	private static TextView text(BaseActivity activity, String text) {
		// Returns the first visible TextView whose text matches exactly, and fails if none does.
		for (TextView view : find(activity.contentLayout, TextView.class))
			if (view.getText().toString().equals(text))
				return view;
		throw new AssertionError(text + " not shown");
	}

	@Test
	public void aPostShowsItsTextAndItsTwoTabsOfRows() throws Exception {
		BaseActivity activity = openPost();
		String shown = texts(activity.contentLayout);
		assertTrue(shown, shown.startsWith("Amy Lin|New green tea in|From the shop|"));
		// Under the post, the Reposts and Topic tabs head two rows of comments, with a "Loading
		// more…" row at the end.
		assertTrue(shown, shown.endsWith("|Share|Reposts:1|Topic:2|Bo|Looks good|Wang|Want some|Loading more…|"));
		text(activity, "Reposts:1").performClick();
		// Advances the main looper by 500 ms so the tab switch's delayed work runs before the
		// texts are read.
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		layout(activity);
		assertTrue(texts(activity.contentLayout).contains("Topic:2|Bo|Reposted|"));
		assertFalse(texts(activity.contentLayout).contains("Looks good"));
	}

	@Test
	public void theLoadingMoreRowBringsTheNextRowsWholly() throws Exception {
		final BaseActivity activity = openPost();
		final ListView list = find(activity.contentLayout, ListView.class).get(0);
		// Child 2 is the "Loading more…" row, after the Bo and Wang rows.
		list.getChildAt(2).performClick();
		waitFor(() -> {
			layout(activity);
			// The row Li adds replaces the loading row, and the third row's bottom must meet the
			// list's bottom edge, so it is shown in full.
			return texts(list).equals("Bo|Looks good|Wang|Want some|Li|Me too|")
					&& list.getChildAt(2).getBottom() == list.getHeight();
		});
	}

	@Test
	public void thePostsPictureShareCommentsAndAuthorOpenTheirScreens() throws Exception {
		BaseActivity activity = openPost();
		// The second visible ImageView is the post's picture.
		find(activity.contentLayout, android.widget.ImageView.class).get(1).performClick();
		Intent image = shadowOf(activity).getNextStartedActivity();
		assertEquals(ImageViewDialogActivity.class.getName(), image.getComponent().getClassName());
		assertEquals("tea", image.getStringExtra("SourceID"));
		text(activity, "Share").performClick();
		Intent share = shadowOf(activity).getNextStartedActivity();
		assertEquals("Shared from Amy Lin", share.getStringExtra("Title"));
		assertEquals("New green tea in", share.getStringExtra("Description"));
		text(activity, "Comments").performClick();
		assertEquals(221, ((ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem")).actionType);
		text(activity, "Amy Lin").performClick();
		final Intent[] person = new Intent[1];
		// The author's screen starts only after the looper runs, so the test waits for the intent
		// instead of reading it at once.
		waitFor(() -> (person[0] = shadowOf(activity).getNextStartedActivity()) != null);
		assertEquals(301, ((ActionItem) person[0].getSerializableExtra("ActionItem")).viewType);
	}

	@Test
	public void aPostTheServerNoLongerHasShowsItsMessage() throws Exception {
		Intent intent = launch(item(10, 604, 3, ""));
		// The intent is built first; the content is then removed so that the screen's own load
		// finds nothing for zone 604.
		StubServer.data.put("detailContents", new JSONObject());
		show(intent);
		waitFor(() -> "No content for zone 604".equals(dialogMessage()));
	}
}
