/*
 * Test host fix, not app code: Robolectric 4.18.1's WallpaperManager shadow names this API-36
 * class, which android-all 15 lacks; without it WallpaperManager.getInstance fails to load.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
	private WallpaperDescription() {
	}
}
