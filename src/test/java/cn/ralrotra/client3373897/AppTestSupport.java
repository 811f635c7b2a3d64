package cn.ralrotra.client3373897;

import static org.robolectric.Shadows.shadowOf;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import org.robolectric.shadows.ShadowAlertDialog;
import server.StubServer;
import unnamed.HttpClient;
import unnamed.ServerUrls;

/**
 * Starts the stand-in server with its seed data before each test, and waits for the app's
 * background work.
 */
public abstract class AppTestSupport {
	@Before
	public void startServer() throws Exception {
		StubServer.start();
		// The app keeps its login in static fields and cookies, which outlive one test.
		MyApplication.loggedIn = false;
		MyApplication.userInfo = null;
		MyApplication.cartCount = 0;
		ServerUrls.loginString = "";
		HttpClient.clearCookies();
	}

	/** Runs the main looper until the condition holds, for twenty seconds at most. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		for (int i = 0; i < 1000; i++) {
			looper.idle();
			if (condition.getAsBoolean())
				return;
			Thread.sleep(20);
		}
		throw new AssertionError("timed out");
	}

	/** The alert dialog the screen shows, once there is one. */
	public static AlertDialog latestAlert() throws InterruptedException {
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Taps the home screen's row with this title. */
	public static void tapHomeRow(main home, String title) throws Exception {
		ListView list = (ListView) home.findViewById(R.id.main_list);
		waitFor(() -> list.getAdapter().getCount() > 0);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (((TextView) row.findViewById(R.id.action_item_title)).getText().toString().equals(title))
				row.performClick();
		}
	}

	/** Opens the home screen's row with this title and gives the intent of the screen it starts. */
	public static Intent openFromHome(String title) throws Exception {
		main home = Robolectric.buildActivity(main.class).setup().get();
		tapHomeRow(home, title);
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		return shadowOf(home).getNextStartedActivity();
	}
}
