package com.talralia.baselw.utils;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Rect;
import android.view.Window;

public class Utils {

	/**
	 * Whether the live wallpaper now set belongs to the package.
	 */
	public static boolean isWallpaperSet(Context context, String packageName) {
		WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
		return info != null && info.getPackageName().equals(packageName);
	}

	/**
	 * The status bar's height in pixels: where the window's visible frame starts.
	 */
	public static int calculateStatusBarHeight(Window window) {
		Rect frame = new Rect();
		window.getDecorView().getWindowVisibleDisplayFrame(frame);
		return frame.top;
	}
}
