/*
 * Writes info-level log lines under one fixed tag.
 */
package com.talralia.baselw.utils;

import android.util.Log;

public class BaseLog {

	private static final String TAG = "BaseLW";

	public static void log(String text) {
		Log.i(TAG, text);
	}
}
