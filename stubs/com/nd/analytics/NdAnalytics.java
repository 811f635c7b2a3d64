package com.nd.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the NdAnalytics SDK, which no registry serves: it only logs the sessions the app
 * reports.
 */
public final class NdAnalytics {
	private NdAnalytics() {
	}

	public static void onStartSession(Context context) {
		Log.i("NdAnalytics", "start session " + context.getClass().getSimpleName());
	}

	public static void onStopSession(Context context) {
		Log.i("NdAnalytics", "stop session " + context.getClass().getSimpleName());
	}
}
