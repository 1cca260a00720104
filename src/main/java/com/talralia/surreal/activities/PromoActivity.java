/*
 * Promotion screen whose bottom panel slides up into place. Yes opens the promo_url address
 * through an ACTION_VIEW intent, and No just closes the screen. Both buttons report the choice to
 * the Tracker and then finish.
 */
package com.talralia.surreal.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;

import com.talralia.surreal.R;
import com.talralia.surreal.utils.Tracker;

public class PromoActivity extends Activity {

	// =============================================
	// Constants
	// =============================================
	private final long ANIMATION_DURATION = 1100;
	/**
	 * The value is in pixels: the panel starts 130 px below its laid-out spot and rises to it over
	 * 1100 ms.
	 */
	private final float ANIMATION_EXTENSION = 130;

	// =============================================
	// Fields
	// =============================================
	private Button mButtonYes, mButtonNo;
	private LinearLayout mLinearLayoutBottom;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.layout_promo);
		
		mButtonYes = findViewById(R.id.buttonYes);
		mButtonNo = findViewById(R.id.buttonNo);
		mLinearLayoutBottom = findViewById(R.id.linearLayoutBottom);
		
		startAnimation();
		
		mButtonYes.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				launchApp();
				// launchApp runs first, so the choice is tracked even when no app could open the
				// link.
				Tracker.getInstance().trackPromo(true);
				PromoActivity.this.finish();
			}
		});
		
		mButtonNo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Tracker.getInstance().trackPromo(false);
				PromoActivity.this.finish();
			}
		});
	}
	
	private void launchApp() {
		Uri uri = Uri.parse(getResources().getString(R.string.promo_url));
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		// NO_HISTORY keeps the opened screen out of the back stack once the user leaves it, and
		// NEW_TASK opens it in a task of its own.
		goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
		try {
			startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
			// When nothing handles the address, the activity closes here. The click listener then
			// still tracks the choice and calls finish again.
			finish();
		}
	}
	
	private void startAnimation() {
		TranslateAnimation slide = new TranslateAnimation(0, 0, ANIMATION_EXTENSION, 0);
		slide.setDuration(ANIMATION_DURATION);
		slide.setFillAfter(true);
		mLinearLayoutBottom.startAnimation(slide);
	}
}
