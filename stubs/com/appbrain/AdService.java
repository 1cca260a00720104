/*
 * Stand-in for the AppBrain ad SDK's ad service: it shows no ad, logs that an interstitial was
 * asked for, and answers that none was shown.
 */
package com.appbrain;

import android.content.Context;
import android.util.Log;

public class AdService {

	public boolean showInterstitial(Context context) {
		Log.i("AppBrain", "Interstitial asked for by " + context.getClass().getSimpleName() + "; no ad shown");
		return false;
	}
}
