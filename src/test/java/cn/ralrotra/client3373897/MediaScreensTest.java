/*
 * Each test builds one media screen from an intent, mostly one that openFromHome returns for a
 * named home item. It checks what the stub server supplied, then works the screen's controls
 * through clicks, touch events, key events and shadow callbacks. Timed behaviour is driven by
 * idling the main looper for set durations. The helpers follow, touch, click and deleteAll provide
 * web history, raw touches, list picks by row text and an emptied storage folder.
 */
package cn.ralrotra.client3373897;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import server.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.WebModeInfo;

/** Web mode, the image dialog and viewer, the media player, the album, the file list and sharing. */
@RunWith(RobolectricTestRunner.class)
public class MediaScreensTest extends AppTestSupport {
	private static WebView webViewOf(HtmlModeActivity activity) throws Exception {
		// Returns only once the activity has made its WebView and loaded a URL, so callers always
		// have a last loaded URL to compare against.
		waitFor(() -> activity.webView != null && shadowOf(activity.webView).getLastLoadedUrl() != null);
		return activity.webView;
	}

	/** The page's history gets a second page, as when the user follows a link. */
	private static void follow(WebView web) {
		// Pushing the current URL, loading another page and pushing again leaves two history
		// entries, so going back or forward has somewhere to go.
		shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
		web.loadUrl(getString(R.string.server_url) + "/web/Page.html?Name=other");
		shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
	}

	private static void touch(View view, int action, float y) {
		// Down time and event time are both now, x is fixed at 10 and meta state is 0, so only the
		// action and y vary between calls.
		view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, y, 0));
	}

	@Test
	public void webModeLoadsTheServersPageShowsItsAdAndWorksTheToolbar() throws Exception {
		Intent intent = openFromHome("Help");
		String url = ((WebModeInfo) intent.getSerializableExtra("WebModeInfo")).url;
		assertTrue(url.startsWith(getString(R.string.server_url) + "/web/Page.html"));
		HtmlModeActivity activity = Robolectric.buildActivity(HtmlModeActivity.class, intent).setup().get();
		WebView web = webViewOf(activity);
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		// the ad icon comes from the server, 60% of the screen wide; a tap opens its action
		ImageView icon = (ImageView) activity.findViewById(R.id.htmlicon);
		waitFor(() -> icon.getDrawable() instanceof BitmapDrawable);
		// The expected width is 60% of the display width in integer arithmetic; a 480 pixel
		// display gives 480 * 60 / 100 = 288.
		assertEquals(activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());
		icon.performClick();
		// Tapping the icon hides the overlay root before the album screen is started.
		assertEquals(View.GONE, activity.findViewById(R.id.htmlroot).getVisibility());
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals(AlbumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		activity.findViewById(R.id.web_refresh).performClick();
		// Each toolbar button is checked by the shadow's count of the matching WebView call.
		assertEquals(1, shadowOf(web).getReloadInvocations());
		follow(web);
		activity.findViewById(R.id.web_back).performClick();
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		activity.findViewById(R.id.web_forward).performClick();
		assertEquals(1, shadowOf(web).getGoForwardInvocations());
		activity.findViewById(R.id.web_home).performClick();
		// Home loads the original url again rather than going back in history.
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		// a tap on the page swaps the toolbar for the floating buttons, a tap on home brings it back
		assertEquals(View.GONE, activity.findViewById(R.id.web_back).getVisibility());
		touch(web, MotionEvent.ACTION_DOWN, 10);
		assertEquals(View.GONE, activity.findViewById(R.id.web_toolbar).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.web_back).getVisibility());
		touch(activity.findViewById(R.id.web_home), MotionEvent.ACTION_DOWN, 10);
		touch(activity.findViewById(R.id.web_home), MotionEvent.ACTION_UP, 10);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.web_toolbar).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.web_back).getVisibility());
		activity.findViewById(R.id.web_close).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void webModeBackGoesBackThenAsksOrExits() throws Exception {
		HtmlModeActivity activity = Robolectric.buildActivity(HtmlModeActivity.class, openFromHome("Help")).setup().get();
		WebView web = webViewOf(activity);
		// the overlay fades three seconds after the ad's icon is there
		waitFor(() -> {
			// Each poll advances the main looper by one second, so the three-second fade is
			// reached within a few polls.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			return activity.findViewById(R.id.htmlroot).getVisibility() == View.GONE;
		});
		View back = activity.findViewById(R.id.web_back);
		View home = activity.findViewById(R.id.web_home);
		// the floating buttons show once a tap on the page hides the toolbar
		touch(web, MotionEvent.ACTION_DOWN, 10);
		View root = activity.getWindow().getDecorView();
		int width = activity.getResources().getDisplayMetrics().widthPixels, height = activity.getResources().getDisplayMetrics().heightPixels;
		// Laying the window out at full display size gives the floating buttons real positions, so
		// getTop can be compared.
		root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, width, height);
		// dragging the floating back button takes the home button along
		android.app.Dialog shown = ShadowAlertDialog.getLatestAlertDialog();
		int top = back.getTop();
		touch(back, MotionEvent.ACTION_DOWN, 300);
		touch(back, MotionEvent.ACTION_MOVE, 250);
		// Moving from y 300 to 250 lifts the back button by 50 pixels, and the home button moves
		// with it.
		assertEquals(top - 50, back.getTop());
		assertEquals(top - 50, home.getTop());
		touch(back, MotionEvent.ACTION_UP, 250);
		assertTrue(shown == ShadowAlertDialog.getLatestAlertDialog());
		// so does dragging the home button, which keeps the floating buttons
		touch(home, MotionEvent.ACTION_DOWN, 250);
		touch(home, MotionEvent.ACTION_MOVE, 200);
		touch(home, MotionEvent.ACTION_UP, 200);
		// The second 50 pixel drag, made on home, puts back at top - 100.
		assertEquals(top - 100, back.getTop());
		assertEquals(View.VISIBLE, home.getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.web_toolbar).getVisibility());
		// a tap on it with no history asks whether to exit; "No" stays
		touch(back, MotionEvent.ACTION_DOWN, 250);
		touch(back, MotionEvent.ACTION_UP, 250);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(getString(R.string.exitdialogmsg), shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Idling runs the dismissal queued by the button, so isShowing is false afterwards.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		// the Back key goes back while there is history, then closes the whole app
		follow(web);
		// With history, onKeyDown goes back once and returns true; the next Back returns false and
		// finishes the activity.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void theImageDialogShowsTheServersPictureAndOpensTheViewer() throws Exception {
		Intent intent = new Intent().putExtra("SourceID", "picture");
		ImageViewDialogActivity activity = Robolectric.buildActivity(ImageViewDialogActivity.class, intent).setup().get();
		ImageView image = (ImageView) activity.findViewById(R.id.largeImageView);
		// The expected width is four fifths of the display width, capped at 512; 480 gives 384,
		// while 720 gives 576 and is capped to 512.
		int width = Math.min(activity.getWindowManager().getDefaultDisplay().getWidth() * 4 / 5, 512);
		waitFor(() -> ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == width);
		// The closeButton click both starts the viewer with the same SourceID and finishes the
		// dialog.
		activity.findViewById(R.id.closeButton).performClick();
		Intent viewer = shadowOf(activity).getNextStartedActivity();
		assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
		assertEquals("picture", viewer.getStringExtra("SourceID"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void theImageViewerLoadsThePictureAndItsControlsWork() throws Exception {
		Intent intent = openFromHome("Picture");
		ImageViewerActivity activity = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
		WebView web = (WebView) activity.findViewById(R.id.viewer_web);
		waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
		String url = shadowOf(web).getLastLoadedUrl();
		assertTrue(url.startsWith(getString(R.string.server_url) + "/utility/Image.json?SourceID=picture"));
		View controls = activity.findViewById(R.id.viewer_controls);
		// A tap shows the controls, and three seconds of main-looper time hide them again.
		web.performClick();
		assertEquals(View.VISIBLE, controls.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(View.GONE, controls.getVisibility());
		ListView menu = (ListView) activity.findViewById(R.id.viewer_menu);
		// Loading about:blank first makes the wait below prove that menu row 1 loads the picture
		// URL again.
		web.loadUrl("about:blank");
		menu.getAdapter().getView(1, null, menu).performClick();
		waitFor(() -> url.equals(shadowOf(web).getLastLoadedUrl()));
		// Menu row 0 returns to main with FLAG_ACTIVITY_CLEAR_TOP set.
		menu.getAdapter().getView(0, null, menu).performClick();
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		activity.findViewById(R.id.viewer_close).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void theMediaPlayerPlaysTheServersFileAndPausesSeeksAndCloses() throws Exception {
		Intent intent = openFromHome("Video");
		String url = intent.getStringExtra("URL");
		// Reading the first four bytes from the stub server checks that the URL serves a RIFF file
		// before the player is given it.
		InputStream in = new URL(url).openStream();
		assertEquals("RIFF", new String(in.readNBytes(4), "US-ASCII"));
		in.close();
		// ShadowMediaPlayer needs media info for a source before it can prepare it; this sets a
		// 120000 ms duration with no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(120000, 0));
		MediaPlayerActivity activity = Robolectric.buildActivity(MediaPlayerActivity.class, intent).setup().get();
		TextView time = (TextView) activity.findViewById(R.id.media_time);
		// 120000 ms is two minutes, so the time label reads 00:00 / 02:00 once playback starts.
		waitFor(() -> time.getText().toString().equals("00:00 / 02:00"));
		assertEquals(View.GONE, activity.findViewById(R.id.media_loading).getVisibility());
		assertTrue(MediaPlayerActivity.getPlayer(activity).isPlaying());
		activity.findViewById(R.id.media_play).performClick();
		assertFalse(MediaPlayerActivity.getPlayer(activity).isPlaying());
		SeekBar seek = (SeekBar) activity.findViewById(R.id.media_progress);
		// Progress 50 seeks to 60000 ms of 120000, so the bar is expected to work in percent.
		shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 50, true);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(60000, MediaPlayerActivity.getPlayer(activity).getCurrentPosition());
		activity.findViewById(R.id.media_close).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void theAlbumShowsTheServersPicturesWithTheirPosition() throws Exception {
		// the second picture has no path: its page stays empty
		StubServer.data.getJSONObject("media").getJSONObject("album").getJSONArray("piclist").put(1, "");
		Intent intent = openFromHome("Photo album");
		AlbumActivity activity = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
		TextView info = (TextView) activity.findViewById(R.id.picinfo);
		// The counter reads position/total and starts at 1/3.
		assertEquals("1/3", info.getText().toString());
		assertEquals("Photo album", activity.titleView.getText().toString());
		Gallery gallery = (Gallery) activity.findViewById(R.id.gallery_photo);
		ImageView photo = (ImageView) gallery.getAdapter().getView(2, null, gallery).findViewById(R.id.photo);
		// The photo at index 2 is expected at imageWidth, capped at 512.
		waitFor(() -> ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() == Math.min(activity.imageWidth, 512));
		assertNull(((ImageView) gallery.getAdapter().getView(1, null, gallery).findViewById(R.id.photo)).getDrawable());
		// The selection is delivered straight to the listener; position 2 shows as 3/3.
		gallery.getOnItemSelectedListener().onItemSelected(gallery, null, 2, 0);
		assertEquals("3/3", info.getText().toString());
		assertFalse(activity.touchableView.isTouchable());
	}

	@Test
	public void theFileListBrowsesFoldersAndReturnsThePickedFile() throws Exception {
		File root = Environment.getExternalStorageDirectory();
		File docs = new File(root, "docs");
		// docs holds an empty subfolder and a file, so entering a folder, an empty folder, going
		// up and picking a file can all be checked.
		new File(docs, "empty").mkdirs();
		File file = new File(docs, "a.txt");
		file.createNewFile();
		FileListActivity activity = Robolectric.buildActivity(FileListActivity.class, new Intent().putExtra("isExtends", true)).setup().get();
		ListView list = activity.listView;
		assertEquals(root.getPath(), activity.titleView.getText().toString());
		// Folder rows end in a slash and the parent row is ..; click matches the row text exactly.
		click(list, "docs/");
		assertEquals(docs.getPath(), activity.titleView.getText().toString());
		click(list, "empty/");
		// The empty folder still lists one row, the .. entry used next.
		assertEquals(1, list.getAdapter().getCount());
		click(list, "..");
		click(list, "a.txt");
		// Picking a file ends the screen with RESULT_OK and the file's file: URI as data.
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals(Uri.fromFile(file), shadowOf(activity).getResultIntent().getData());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aMissingStorageFolderIsReported() throws Exception {
		File root = Environment.getExternalStorageDirectory();
		// Deleting the storage root itself makes the file list report it with a toast and set no
		// adapter.
		deleteAll(root);
		FileListActivity activity = Robolectric.buildActivity(FileListActivity.class).setup().get();
		assertEquals(root.getPath(), activity.titleView.getText().toString());
		assertNotNull(ShadowToast.getLatestToast());
		assertNull(activity.listView.getAdapter());
	}

	@Test
	public void shareShowsWhatIsSharedAndHandsItToTheSystem() throws Exception {
		Intent intent = openFromHome("Share the shop");
		ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
		assertEquals("Ralrotra Shop", ((TextView) activity.findViewById(R.id.share_title)).getText().toString());
		assertEquals("Good things, near you.", ((TextView) activity.findViewById(R.id.share_description)).getText().toString());
		ImageView image = (ImageView) activity.findViewById(R.id.share_image);
		waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
		activity.findViewById(R.id.share_send).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the ACTION_SEND intent in EXTRA_INTENT; its text starts with the
		// title and the description on separate lines.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Ralrotra Shop\nGood things, near you.\n"));
	}

	@Test
	public void aMediaTheServerDoesNotHoldShowsItsMessage() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ActionItem item = new ActionItem();
		item.actionType = 5;
		item.sourceId = "nothing";
		ActionLauncher.launch(activity, item, null);
		// An unknown source for type 5 shows the server's message in an alert and starts no
		// activity.
		assertEquals("No such media: nothing", shadowOf(latestAlert()).getMessage().toString());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	private static void click(ListView list, String text) {
		// Each row is made fresh with getView and cast to TextView, so the rows must be plain
		// TextViews; performItemClick gets no view, only the position and id.
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (((TextView) list.getAdapter().getView(i, null, list)).getText().toString().equals(text)) {
				list.performItemClick(null, i, i);
				return;
			}
		// Reaching this line means no row matched; the test fails with the text it looked for.
		throw new AssertionError("no row " + text);
	}

	private static void deleteAll(File file) {
		// listFiles returns null for a plain file or an unreadable folder, which ends the
		// recursion; children go first because File.delete fails on a non-empty folder.
		File[] children = file.listFiles();
		for (int i = 0; children != null && i < children.length; i++)
			deleteAll(children[i]);
		file.delete();
	}

	private static String getString(int id) {
		// Strings resolve through MyApplication.instance, so the application must exist before
		// this is called.
		return MyApplication.instance.getString(id);
	}
}
