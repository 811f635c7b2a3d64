package cn.ralrotra.client3373897;

import static org.robolectric.Shadows.shadowOf;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.shadows.ShadowLooper;

import android.app.AlertDialog;
import android.os.Looper;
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
}
