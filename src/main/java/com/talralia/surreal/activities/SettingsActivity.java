/*
 * Preference screen stored in the same "spf" file the wallpaper service listens to. Its Rate,
 * Share and Bobbit entries open store pages or a share chooser, and a clickable banner is picked
 * from four store links. A one-shot preference flag detects the first opening, which always shows
 * banner index 2, while later openings pick a banner at random. If no status bar height is stored
 * yet, it is measured a second after creation and saved, and the service sees that through its
 * preference listener.
 */
package com.talralia.surreal.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.Toast;

import com.talralia.baselw.utils.PreferenceUtils;
import com.talralia.baselw.utils.Utils;
import com.talralia.surreal.R;
import com.talralia.surreal.SurrealLWService;
import com.talralia.surreal.utils.Tracker;

public class SettingsActivity extends PreferenceActivity {

	// =============================================
	// Fields
	// =============================================
	private boolean mIsBrazil = false;
	protected boolean mIsSettingsFirstTime;
	
	/**
	 * Index i here and in mBannersLinks describe the same banner, so both arrays must keep the
	 * same length and order.
	 */
	private int[] mBannersIDs = new int[]{
			R.drawable.bannersweet,
			R.drawable.bannerspacefun,
			R.drawable.bannerjack,
			R.drawable.bannerwhale
	};
	private String[] mBannersLinks = new String []{
			"market://details?id=com.talralia.sweetspot", 
			"market://details?id=com.talralia.stars",
			"market://details?id=com.talralia.jackpaid",
			"market://details?id=com.talralia.whaleisland"
	};
	
	private Preference mPreferenceBobbit, mPreferenceRate, mPreferenceShare;
	private ImageView mBanner;
	private SharedPreferences mPrefs;
	private int mChosenBanner = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// This must come before addPreferencesFromResource so that the entries from R.xml.settings
		// read and write "spf" rather than the default preferences file.
		getPreferenceManager().setSharedPreferencesName(SurrealLWService.SHARED_PREFS_NAME);
		
		setContentView(R.layout.layout_settings);
		addPreferencesFromResource(R.xml.settings);
		
		mPrefs = getSharedPreferences(SurrealLWService.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
		// The call also clears the stored flag, so only the very first opening ever sees true.
		mIsSettingsFirstTime = isSettingsFirstTime();
		
		mPreferenceRate = findPreference(getString(R.string.settings_rate_us_key));
		mPreferenceShare = findPreference(getString(R.string.settings_share_key));
		mPreferenceBobbit = findPreference(getString(R.string.settings_bobbit_key));
		mBanner = findViewById(R.id.imageViewSweetBanner);

		mPreferenceRate.setOnPreferenceClickListener(new OnPreferenceClickListener() {

			@Override
			public boolean onPreferenceClick(Preference preference) {
				rateApp();
				// Returning false leaves the click unconsumed, so the framework's own handling for
				// the preference still runs.
				return false;
			}
		});
		
		mPreferenceShare.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				share();
				return false;
			}
		});

		mPreferenceBobbit.setOnPreferenceClickListener(new OnPreferenceClickListener() {

			@Override
			public boolean onPreferenceClick(Preference preference) {
				launchBobbit();
				return false;
			}
		});


		if(mIsSettingsFirstTime)
			mChosenBanner = 2;
		else
			mChosenBanner = (int) (Math.random()*10000)%mBannersIDs.length;

		mBanner.setImageResource(mBannersIDs[mChosenBanner]);

		mBanner.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// mChosenBanner is fixed before the listener can fire, so the link matches the
				// image shown.
				startURL(mBannersLinks[mChosenBanner]);
			}
		});
		
		// A stored 0 means the height has not been measured yet.
		if(getStatusBarHeight() == 0) {
			// The Handler posts to the main thread. The one-second delay gives the window time to
			// be laid out before it is measured.
			new Handler().postDelayed(new Runnable() {
				
				@Override
				public void run() {
					saveStatusBarHeight(Utils.calculateStatusBarHeight(getWindow()));
				}
			}, 1000);
		}
		
		Tracker.getInstance().trackSettingsOpened();
	}

	private boolean isSettingsFirstTime() {
		// The default is true when the key has never been written.
		boolean current = PreferenceUtils.readBoolean(mPrefs, "settingsFirst", true);
		
		if(current)
			PreferenceUtils.saveBoolean(mPrefs, "settingsFirst", false);
		
		return current;
	}

	private void launchPromo() {
		Intent myIntent = new Intent(SettingsActivity.this, PromoActivity.class);
		myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(myIntent);
	}
	
	private void rateApp() {
		Tracker.getInstance().trackAppRated();
		// This builds the store link for this app from its own package name.
		startURL("market://details?id="+getPackageName());
		Toast.makeText(getApplicationContext(), R.string.settings_rate_toast, Toast.LENGTH_LONG).show();
	}
	
	private void launchBobbit() {
		Tracker.getInstance().trackBobbit();
		startURL("market://details?id=com.talralia.bobbit");
	}
	
	private void launchFutGatas() {
		Tracker.getInstance().trackFutgatas();
		startURL("market://details?id=com.talralia.futgatas");
	}

	private void startURL(String url) {
		Uri uri = Uri.parse(url);
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

		// NO_HISTORY keeps the store screen out of the back stack, and CLEAR_WHEN_TASK_RESET drops
		// it when the task is reset.
		goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

		try {
			startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
			// When no app handles market: links, a toast reports it instead of the exception
			// ending the activity.
			Toast.makeText(this, R.string.could_not_launch_google_play, Toast.LENGTH_LONG).show();
		}
	}
	
	private void saveStatusBarHeight(int height) {
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putInt("statusheight", height);
		// commit writes synchronously. The wallpaper service's listener then receives the
		// statusheight key.
		editor.commit();
	}
	
	private int getStatusBarHeight() {
		return mPrefs.getInt("statusheight", 0);
	}

	public void share() {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		Tracker.getInstance().trackShare();
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.settings_share_text));
		// The chooser lets the user pick which app receives the plain-text share.
		startActivity(Intent.createChooser(shareIntent, getString(R.string.settings_share_dialog_title)));
	}
}
