/*
 * Writes info and error messages under one log tag, but only when Settings.DEBUG is true;
 * otherwise they are discarded.
 */
package com.talralia.surreal.utils;

import android.util.Log;

import com.talralia.surreal.settings.Settings;

public class SMLog {

    private static final String TAG = "Surreal";

	public static void log(String text)
	{
        if (Settings.DEBUG) {
            Log.i(TAG, text);
        }
	}
	
	public static void logError(String text)
	{
        if (Settings.DEBUG) {
            Log.e(TAG, text);
        }
	}


}
