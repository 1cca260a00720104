/*
 * Stand-in for the AppBrain ad SDK, which no registry here serves. It shows no ad.
 */
package com.appbrain;

import android.content.Context;

public final class AppBrain {

	private static final AdService ADS = new AdService();

	private AppBrain() {
	}

	public static void init(Context context) {
	}

	public static AdService getAds() {
		return ADS;
	}
}
