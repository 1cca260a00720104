/*
 * Initializes the AppBrain SDK, asks it to show an interstitial, and closes itself at once without
 * any layout.
 */
package com.talralia.surreal.activities;

import android.app.Activity;
import android.os.Bundle;

import com.appbrain.AppBrain;

public class AppLiftActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		AppBrain.init(this);
		AppBrain.getAds().showInterstitial(AppLiftActivity.this);
		finish();
	}
}
