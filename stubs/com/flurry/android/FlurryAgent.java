// Stand-in for the Flurry analytics SDK: it only logs what it is told.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent {
	static final String TAG = "FlurryAgent";

	private FlurryAgent() {
	}

	/**
	 * No session starts here; the Flurry SDK would open one.
	 */
	public static void onStartSession(Context context, String apiKey) {
		Log.d(TAG, "onStartSession " + apiKey);
	}

	public static void onEndSession(Context context) {
		Log.d(TAG, "onEndSession");
	}

	public static void setUseHttps(boolean useHttps) {
		Log.d(TAG, "setUseHttps " + useHttps);
	}

	public static void onPageView() {
		Log.d(TAG, "onPageView");
	}

	public static void logEvent(String eventId) {
		Log.d(TAG, "logEvent " + eventId);
	}

	public static void logEvent(String eventId, boolean timed) {
		Log.d(TAG, "logEvent " + eventId + " timed " + timed);
	}
}
