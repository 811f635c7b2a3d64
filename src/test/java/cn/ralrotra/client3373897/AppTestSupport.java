package cn.ralrotra.client3373897;

import static org.robolectric.Shadows.shadowOf;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.shadows.ShadowLooper;

import android.os.Looper;
import server.StubServer;

/**
 * Starts the stand-in server with its seed data before each test, and waits for the app's
 * background work.
 */
public abstract class AppTestSupport {
	@Before
	public void startServer() throws Exception {
		StubServer.start();
	}

	/** Runs the main looper until the condition holds, for ten seconds at most. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		for (int i = 0; i < 500; i++) {
			looper.idle();
			if (condition.getAsBoolean())
				return;
			Thread.sleep(20);
		}
		throw new AssertionError("timed out");
	}
}
