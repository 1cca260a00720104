/*
 * Stand-in for the Flurry analytics SDK, which no registry here serves. Once started it writes
 * each event with its parameters to the Android log (tag FlurryAgent), one line an event; an event
 * before it is started is dropped with a warning.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class FlurryAgent {

	private static final String TAG = "FlurryAgent";
	private static String sApiKey;

	private FlurryAgent() {
	}

	public static void init(Context context, String apiKey) {
		sApiKey = apiKey;
		Log.i(TAG, "Started with key " + apiKey);
	}

	public static void logEvent(String eventId, Map<String, String> parameters) {
		if (sApiKey == null) {
			Log.w(TAG, "Not started, event dropped: " + eventId);
			return;
		}
		Log.i(TAG, eventId + " " + parameters);
	}
}
