package com.talralia.surreal.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.talralia.baselw.settings.ScreenSettings;
import com.talralia.surreal.R;

public class Settings {
	
	/**
	 * Each VELOCITY value is an index into CLOUDS_TIMES and SWING_TIMES, so a stored preference
	 * must parse to 0, 1 or 2.
	 */
	public static final int VELOCITY_LOW = 0;
	public static final int VELOCITY_NORMAL = 1;
	public static final int VELOCITY_HIGH = 2;
	public static boolean DEBUG = false;
	
	public static final float[] CLOUDS_BASE_TIMES = {30f, 50f, 70f};
	
	/**
	 * Multiplies each cloud's base loop time, so a smaller factor means faster clouds. For
	 * example, CloudTop at HIGH loops in 70 × 0.5 = 35.
	 */
	private final float[] CLOUDS_TIMES = {1.5f, 1.0f, 0.5f};
	/**
	 * Swing time for each velocity index. A higher index gives a shorter swing.
	 */
	private static final int[] SWING_TIMES = {120, 95, 70};
	
	private Context mContext;
	private SharedPreferences mPrefs;
	private ScreenSettings mScreenSettings;
	
	public Settings(Context applicationContext, ScreenSettings screenSettings, SharedPreferences prefs) {
		mContext = applicationContext;
		mScreenSettings = screenSettings;
		mPrefs = prefs;
	}

	/**
	 * Get the multiplier factor to apply to the cloud animation timer
	 * according to current preferences
	 * @return fractional multiplier factor > 0
	 */
	public float getCloudSpeed(){
		String sCloudSpeed = mPrefs.getString(mContext.getResources().getString(R.string.settings_cloud_speed_key), "" + Settings.VELOCITY_NORMAL);
		// A value that is not a number throws NumberFormatException. A value outside 0..2 throws
		// ArrayIndexOutOfBoundsException.
		return CLOUDS_TIMES[Integer.parseInt(sCloudSpeed)];
	}
	
	/**
	 * Get the animation time to complete one swing according to current preferences
	 */
	public int getSwingSpeed(){
		String sSwingSpeed = mPrefs.getString(mContext.getResources().getString(R.string.settings_swing_speed_key), "" + Settings.VELOCITY_NORMAL);
		return SWING_TIMES[Integer.parseInt(sSwingSpeed)];
	}

	/**
	 * Get the statusbar size according to preferences. Returns 0 if no height has been stored yet.
	 */
	public int getStatusBarHeight() {
		// SceneManager.start treats 0 as "no status bar height known" and skips the logo.
		return mPrefs.getInt("statusheight", 0);
	}
}
