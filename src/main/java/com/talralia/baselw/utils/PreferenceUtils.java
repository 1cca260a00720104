/*
 * Helpers to read and write one boolean preference.
 */
package com.talralia.baselw.utils;

import android.content.SharedPreferences;

public class PreferenceUtils {

	public static boolean readBoolean(SharedPreferences prefs, String key, boolean defaultValue) {
		return prefs.getBoolean(key, defaultValue);
	}

	public static void saveBoolean(SharedPreferences prefs, String key, boolean value) {
		// commit writes synchronously before returning.
		prefs.edit().putBoolean(key, value).commit();
	}
}
