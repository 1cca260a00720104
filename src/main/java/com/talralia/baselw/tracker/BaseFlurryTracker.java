/*
 * Sends named analytics events through FlurryAgent, each with an empty parameter map, only while
 * the subclass's isTrackingOn returns true. initialize makes the same check before starting the
 * agent with the subclass's ID.
 */
package com.talralia.baselw.tracker;

import android.content.Context;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;

/**
 * The events every wallpaper tracks. The app's tracker gives the key and says whether to track.
 */
public abstract class BaseFlurryTracker {

	private static final String EVENT_SETTINGS_OPENED = "settings_opened";
	private static final String EVENT_APP_RATED = "app_rated";
	private static final String EVENT_BOBBIT = "bobbit";
	private static final String EVENT_SHARE = "share";

	public abstract boolean isTrackingOn();

	protected abstract String getTrackingID();

	public void initialize(Context context) {
		if (isTrackingOn())
			FlurryAgent.init(context, getTrackingID());
	}

	public void trackSettingsOpened() {
		logEvent(EVENT_SETTINGS_OPENED);
	}

	public void trackAppRated() {
		logEvent(EVENT_APP_RATED);
	}

	public void trackBobbit() {
		logEvent(EVENT_BOBBIT);
	}

	public void trackShare() {
		logEvent(EVENT_SHARE);
	}

	/**
	 * The check is repeated on every event rather than only at initialize, so the answer at call
	 * time decides.
	 */
	private void logEvent(String event) {
		if (isTrackingOn())
			FlurryAgent.logEvent(event, new HashMap<String, String>());
	}
}
