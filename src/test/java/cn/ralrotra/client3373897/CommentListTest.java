/*
 * Tests item 5's comment list screen against the stub server's "itemComments" array. The screen is
 * opened as type 222, which shows likes, or as type 221, the plain list. DetailTestSupport logs
 * out before each test, so tests that post, like or delete call loginAs("7") first. openComments
 * fills the shared activity and list fields that the other helpers read. The server stores
 * comments in insertion order while the screen shows the newest first, so the last stored comment
 * appears in row 0.
 */
package cn.ralrotra.client3373897;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import cn.ralrotra.client3373897.view.WeShopCommentListView;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CommentListTest extends DetailTestSupport {
	/**
	 * Set by openComments, or by a test that opens the screen itself; each helper below needs them
	 * set first.
	 */
	private BaseActivity activity;
	private ListView list;

	private void openComments(int rows) throws Exception {
		// 222 is the variant with like counts.
		openComments(222, rows);
	}

	/** Opens the comments of item 5, with likes (222) or plain (221), and waits for the given number of rows. */
	private void openComments(int type, int rows) throws Exception {
		activity = open(item(type, 0, 0, "&ordid=5&shopid=7"));
		// The first visible ListView under the content is the comment list.
		list = find(activity.contentLayout, ListView.class).get(0);
		waitForRows(rows);
	}

	private void waitForRows(final int rows) throws Exception {
		// Waits for an exact row count, not a minimum, then lays the screen out so the list has
		// child views to read.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
		layout(activity);
	}

	private String row(int position) {
		// getChildAt counts only the laid-out rows on screen. Each row reads as its texts joined
		// by '|', for example "Amy|yesterday|Fast delivery|Liked 0|".
		return texts(list.getChildAt(position));
	}

	private void send(String text) {
		// The screen's first EditText and first Button are the comment input and its send button.
		EditText input = find(activity.contentLayout, EditText.class).get(0);
		input.setText(text);
		find(activity.contentLayout, Button.class).get(0).performClick();
	}

	private WeShopCommentListView view() {
		return find(activity.contentLayout, WeShopCommentListView.class).get(0);
	}

	private static JSONObject lastComment() throws Exception {
		JSONArray comments = StubServer.data.getJSONArray("itemComments");
		// A new comment is appended to the end of the server array, so the newest stored comment
		// is the last element.
		return comments.getJSONObject(comments.length() - 1);
	}

	@Test
	public void showsTheItemsCommentsNewestFirstWithTheirLikes() throws Exception {
		openComments(2);
		assertEquals("Amy|yesterday|Fast delivery|Liked 0|", row(0));
		assertEquals("Bo|2 days ago|Good tea|Liked 1|", row(1));
	}

	@Test
	public void aSentCommentIsStoredAndShownOnTop() throws Exception {
		loginAs("7");
		openComments(2);
		send("Nice tea");
		waitForRows(3);
		// User 7 shows as Amy, and the new comment becomes row 0.
		assertTrue(row(0).startsWith("Amy|just now|Nice tea|"));
		assertEquals("7", lastComment().getString("userId"));
	}

	@Test
	public void aReplyFromThePlainListNamesTheCommentAndItsWriter() throws Exception {
		loginAs("7");
		openComments(221, 2);
		// The plain list has no "Liked" text in its rows.
		assertEquals("Bo|2 days ago|Good tea|", row(1));
		assertTrue(list.getChildAt(1).findViewById(R.id.weshop_comment_reply).isShown());
		list.getChildAt(1).findViewById(R.id.weshop_comment_reply).performClick();
		EditText input = find(activity.contentLayout, EditText.class).get(0);
		// The reply button prefills the input with the writer's name, and the user's text is
		// appended after it.
		assertEquals("@Bo:", input.getText().toString());
		input.append("thanks");
		find(activity.contentLayout, Button.class).get(0).performClick();
		waitForRows(3);
		assertEquals("@Bo:thanks", lastComment().getString("content"));
		// Replying to Bo's comment stores that comment's id 11 and Bo's user id 8 with the reply.
		assertEquals(11, lastComment().getInt("replyCommentId"));
		assertEquals(8, lastComment().getInt("replyUserId"));
	}

	@Test
	public void commentsThatFailToLoadShowTheError() throws Exception {
		// With the array gone the server answers with an error, and the screen shows its status
		// line in a dialog.
		StubServer.data.remove("itemComments");
		activity = open(item(222, 0, 0, "&ordid=5&shopid=7"));
		waitFor(() -> dialogMessage() != null);
		assertTrue(dialogMessage().startsWith("HTTP 500"));
	}

	@Test
	public void aCommentTheServerRefusesShowsWhy() throws Exception {
		int stored = StubServer.data.getJSONArray("itemComments").length();
		openComments(2);
		send("Hi");
		waitFor(() -> dialogMessage() != null);
		assertEquals("Please log in to comment", dialogMessage());
		assertEquals(stored, StubServer.data.getJSONArray("itemComments").length());
	}

	@Test
	public void onlyOwnCommentsCanBeDeletedAndAreGoneAfterwards() throws Exception {
		loginAs("7");
		int stored = StubServer.data.getJSONArray("itemComments").length();
		openComments(2);
		// Bo's row has no Delete button because only the logged-in user's own comments offer one.
		assertFalse(row(1).contains("Delete"));
		list.getChildAt(0).findViewById(R.id.weshop_comment_delete).performClick();
		waitFor(() -> StubServer.data.optJSONArray("itemComments").length() == stored - 1);
		// Advances the main looper's clock by 600 ms so delayed work posted after the delete runs
		// before the rows are counted.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		waitForRows(1);
		assertTrue(row(0).contains("Good tea"));
	}

	@Test
	public void aLikeCountsOncePerUser() throws Exception {
		loginAs("7");
		openComments(2);
		// Bo's comment starts at one like; user 7's like raises it to two.
		list.getChildAt(1).findViewById(R.id.weshop_comment_report).performClick();
		waitFor(() -> "Liked".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(row(1).contains("Liked 2"));
		list.getChildAt(1).findViewById(R.id.weshop_comment_report).performClick();
		waitFor(() -> "You already like this comment".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(row(1).contains("Liked 2"));
		// The liked comment is the first stored one, so its approvedBy list gains "7" after the
		// seeded "9", once only.
		assertEquals(new JSONArray("[\"9\",\"7\"]").toString(), StubServer.data.getJSONArray("itemComments").getJSONObject(0).getJSONArray("approvedBy").toString());
	}

	@Test
	public void theStateImageSwitchesToOwnCommentsAndBack() throws Exception {
		loginAs("7");
		openComments(2);
		// The first visible ImageView toggles between all comments and the user's own.
		ImageView state = find(activity.contentLayout, ImageView.class).get(0);
		state.performClick();
		waitForRows(1);
		assertTrue(row(0).contains("Fast delivery"));
		assertEquals(R.drawable.state_pic_self, shadowOf(state.getDrawable()).getCreatedFromResId());
		state.performClick();
		waitForRows(2);
	}

	@Test
	public void theNextPageIsAddedAtTheListsEnd() throws Exception {
		JSONArray comments = StubServer.data.getJSONArray("itemComments");
		// 23 copies of the first stored comment, with ids 100 to 122, make 25 comments; the first
		// page shows 20 of them, newest first.
		for (int i = 0; i < 23; i++)
			comments.put(new JSONObject(comments.getJSONObject(0).toString()).put("commentId", 100 + i).put("content", "Comment " + i));
		openComments(20);
		assertTrue(row(0).contains("Comment 22"));
		// Scrolling to row 19, the last loaded one, and laying out makes the screen fetch the next
		// page and append it.
		list.setSelection(19);
		layout(activity);
		waitForRows(25);
		assertTrue(texts(list).contains("Good tea"));
	}

	@Test
	public void aScreenReturningCode222ReloadsTheList() throws Exception {
		openComments(2);
		StubServer.data.getJSONArray("itemComments").put(new JSONObject(StubServer.data.getJSONArray("itemComments").getJSONObject(1).toString()).put("commentId", 20).put("content", "Late one"));
		// A result code of 222 makes the screen reload the whole list; the request code is not
		// what triggers it.
		activity.activityResultListener.onActivityResult(60234, 222, null);
		waitForRows(3);
		assertTrue(row(0).contains("Late one"));
	}

	@Test
	public void ownCommentsWhenThereAreNoneShowANoticeAndKeepTheList() throws Exception {
		openComments(2);
		// Logged out, the own-comments filter finds nothing; the screen shows a toast and keeps
		// the two rows.
		find(activity.contentLayout, ImageView.class).get(0).performClick();
		waitFor(() -> "No more comments".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(WeShopCommentListView.getProgressDialog(view()).isShowing());
		assertEquals(2, list.getAdapter().getCount());
	}

	@Test
	public void aReloadFindingNoCommentsEmptiesTheList() throws Exception {
		openComments(2);
		StubServer.data.put("itemComments", new JSONArray());
		activity.activityResultListener.onActivityResult(60234, 222, null);
		// A reload that returns no comments must clear the old rows rather than keep them.
		waitForRows(0);
		assertEquals(0, list.getChildCount());
	}

	@Test
	public void theFirstCommentOfAnItemIsShown() throws Exception {
		loginAs("7");
		StubServer.data.put("itemComments", new JSONArray());
		activity = open(item(222, 0, 0, "&ordid=5&shopid=7"));
		list = find(activity.contentLayout, ListView.class).get(0);
		// With no stored comments no row ever appears, so the test waits for the empty page to
		// load before sending.
		waitFor(() -> WeShopCommentListView.getCommentPage(view()) != null);
		send("First");
		waitForRows(1);
		assertTrue(row(0).contains("First"));
	}

	@Test
	public void aLikeLoggedOutOpensTheLoginAndLeavesNoProgressDialog() throws Exception {
		openComments(2);
		list.getChildAt(1).findViewById(R.id.weshop_comment_report).performClick();
		// A like while logged out starts the login screen, and the progress dialog must not stay
		// open.
		assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertFalse(WeShopCommentListView.getProgressDialog(view()).isShowing());
	}

	@Test
	public void anOwnCommentScrolledOffScreenIsStillDeleted() throws Exception {
		loginAs("7");
		JSONArray comments = StubServer.data.getJSONArray("itemComments");
		// The copies are of the comment stored at index 1, user 7's own one, so each copy can be
		// deleted; the newest copy, Comment 17, is row 0.
		for (int i = 0; i < 18; i++)
			comments.put(new JSONObject(comments.getJSONObject(1).toString()).put("commentId", 100 + i).put("content", "Comment " + i));
		int stored = comments.length();
		openComments(20);
		list.getChildAt(0).findViewById(R.id.weshop_comment_delete).performClick();
		// The deleted row is scrolled off screen before the delete's answer arrives, and the list
		// must still drop it.
		list.setSelection(19);
		layout(activity);
		waitFor(() -> comments.length() == stored - 1);
		waitForRows(19);
		assertFalse(texts(list).contains("Comment 17"));
	}
}
