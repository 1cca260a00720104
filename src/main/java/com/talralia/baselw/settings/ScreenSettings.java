package com.talralia.baselw.settings;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The camera is the display in portrait: its width is the display's shorter side in pixels.
 */
public class ScreenSettings {

	private final float mCameraWidth;
	private final float mCameraHeight;

	public ScreenSettings(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		mCameraWidth = Math.min(metrics.widthPixels, metrics.heightPixels);
		mCameraHeight = Math.max(metrics.widthPixels, metrics.heightPixels);
	}

	public float getCameraWidth() {
		return mCameraWidth;
	}

	public float getCameraHeight() {
		return mCameraHeight;
	}
}
