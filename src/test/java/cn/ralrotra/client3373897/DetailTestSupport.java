package cn.ralrotra.client3373897;

import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;

import org.junit.Before;
import org.robolectric.Robolectric;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.shadows.ShadowAlertDialog;
import server.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ServerUrls;

/**
 * Opens an action from the home screen as the user does, and finds what the screen then shows.
 */
public abstract class DetailTestSupport extends AppTestSupport {
	@Before
	public void logOut() {
		loginAs(null);
	}

	/** Logs user 7 (Amy) in, or logs out for null. */
	public static void loginAs(String userId) {
		ServerUrls.loginString = userId == null ? "" : "token" + userId;
		MyApplication.loggedIn = userId != null;
		if (userId != null)
			StubServer.sessions.put("token" + userId, userId);
	}

	/** Launches the item from the home screen; returns the screen it opens, or null. */
	public static BaseActivity open(ActionItem item) throws Exception {
		Intent started = launch(item);
		return started == null ? null : show(started);
	}

	/** Launches the item from the home screen; returns the intent of the screen it opens. */
	public static Intent launch(ActionItem item) throws Exception {
		final main home = Robolectric.buildActivity(main.class).setup().get();
		ActionLauncher.launch(home, item, null);
		final Intent[] started = new Intent[1];
		waitFor(() -> (started[0] = shadowOf(home).getNextStartedActivity()) != null || dialogMessage() != null);
		return started[0];
	}

	public static BaseActivity show(Intent intent) {
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		layout(activity);
		return activity;
	}

	public static ActionItem item(int actionType, int zid, int viewType, String param) {
		ActionItem item = new ActionItem();
		item.actionType = actionType;
		item.zid = zid;
		item.viewType = viewType;
		item.actionParam = param;
		item.title = "Test";
		return item;
	}

	public static void layout(BaseActivity activity) {
		View root = activity.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 2400);
	}

	/** The views of the class under the view, in order. */
	public static <T extends View> ArrayList<T> find(View view, Class<T> type) {
		ArrayList<T> found = new ArrayList<T>();
		if (view.getVisibility() != View.VISIBLE)
			return found;
		if (type.isInstance(view))
			found.add(type.cast(view));
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				found.addAll(find(((ViewGroup) view).getChildAt(i), type));
		return found;
	}

	/** The texts shown under the view. */
	public static String texts(View view) {
		StringBuilder texts = new StringBuilder();
		for (TextView text : find(view, TextView.class))
			texts.append(text.getText()).append('|');
		return texts.toString();
	}

	public static String dialogMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null || !dialog.isShowing() || dialog instanceof ProgressDialog ? null : String.valueOf(shadowOf(dialog).getMessage());
	}
}
