/*
 * Robolectric tests of the running wallpaper on a 480 by 800 portrait screen. start() creates the
 * service, reads its AndEngine engine by reflection, then creates and shows a wallpaper engine.
 * Tests then advance main-looper time, feed touch events and change preferences. They check scene
 * children by index in layer order, camera bounds, and events logged under the FlurryAgent tag.
 */
package com.talralia.surreal;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import com.talralia.surreal.activities.AppLiftActivity;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class WallpaperTest {

	/**
	 * At the default density one dp is one pixel, so the qualifiers give a 480 by 800 pixel
	 * camera.
	 */
	private static final float WIDTH = 480, HEIGHT = 800;
	/**
	 * The second background piece starts at HEIGHT and is WIDTH × 2.5138888 tall, so the scene
	 * ends near 800 + 1206.67 = 2006.67.
	 */
	private static final float SCENE_BOTTOM = HEIGHT + WIDTH * 2.5138888f;
	/** Scene children once sorted by layer. */
	private static final int CLOUD_TOP = 2, CLOUD_MIDDLE = 3, GIRL = 5, CLOUD_BOTTOM = 6;
	/**
	 * The centre point is the sprite's corner plus 29 and 109, a point on the girl where drags
	 * start.
	 */
	private static final float GIRL_X = 265, GIRL_Y = 269, GIRL_CENTER_X = 294, GIRL_CENTER_Y = 378;

	private SharedPreferences mPrefs;
	private Engine mEngine;
	private WallpaperService.Engine mWallpaper;

	@Before
	public void setUp() {
		mPrefs = RuntimeEnvironment.getApplication().getSharedPreferences(SurrealLWService.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
	}

	private void start() {
		SurrealLWService service = Robolectric.buildService(SurrealLWService.class).create().get();
		// mEngine is protected in SparkyLWService, so it is read reflectively.
		mEngine = ReflectionHelpers.getField(service, "mEngine");
		mWallpaper = service.onCreateEngine();
		// onCreate turns touch events on, and becoming visible starts the engine.
		mWallpaper.onCreate(mWallpaper.getSurfaceHolder());
		mWallpaper.onVisibilityChanged(true);
	}

	private Scene scene() {
		return mEngine.getScene();
	}

	private Sprite child(int index) {
		return (Sprite) scene().getChildByIndex(index);
	}

	/**
	 * Advances the main looper's clock, running all work posted for that span.
	 */
	private static void run(long millis) {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * Only a down event and an up event are sent, so a drag is judged by its two end points.
	 */
	private void drag(float x, float fromY, float toY) {
		mWallpaper.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, fromY, 0));
		mWallpaper.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, toY, 0));
	}

	/**
	 * Counts the drop_girl events logged so far.
	 */
	private static int drops() {
		return (int) ShadowLog.getLogsForTag("FlurryAgent").stream().filter(l -> l.msg.startsWith("drop_girl")).count();
	}

	@Test
	public void sceneIsBuiltInLayers() {
		// No status bar height is stored, so there is no logo and seven children.
		start();
		EngineOptions options = mEngine.getEngineOptions();
		assertEquals(EngineOptions.ScreenOrientation.PORTRAIT_FIXED, options.getScreenOrientation());
		assertTrue(options.getCamera() instanceof BoundCamera);
		assertEquals(WIDTH, mEngine.getCamera().getWidth(), 0);
		assertEquals(HEIGHT, mEngine.getCamera().getHeight(), 0);
		assertEquals(7, scene().getChildCount());
		for (int i = 1; i < 7; i++)
			assertTrue(child(i - 1).getZIndex() <= child(i).getZIndex());
		assertTrue(child(GIRL) instanceof AnimatedSprite);
		assertTrue(child(CLOUD_BOTTOM).getZIndex() > child(GIRL).getZIndex());
		assertEquals(HEIGHT, child(0).getHeight(), 0);
		assertEquals(HEIGHT, child(1).getY(), 0);
		// The second piece is (int)(480 × 2.5138888) = 1206 pixels tall.
		assertEquals((int) (WIDTH * 2.5138888f), child(1).getHeight(), 0);
		assertEquals(GIRL_X, child(GIRL).getX(), 0);
		assertEquals(GIRL_Y, child(GIRL).getY(), 0);
	}

	@Test
	public void sceneBuildsOnEachScreenTheArtIsMadeFor() {
		mPrefs.edit().putInt("statusheight", 24).commit();
		// The four widths 720, 480, 320 and 240 hit each index of ImageCollection.sizeIndex.
		// substring(1, 4) reads the width, as "240" from "w240dp-h320dp".
		for (String screen : new String[] {"w720dp-h1280dp", "w480dp-h800dp", "w320dp-h480dp", "w240dp-h320dp"}) {
			RuntimeEnvironment.setQualifiers(screen);
			start();
			assertEquals(screen, Integer.parseInt(screen.substring(1, 4)), mEngine.getCamera().getWidth(), 0);
			// The stored status bar height adds the logo, giving eight children.
			assertEquals(screen, 8, scene().getChildCount());
		}
	}

	@Test
	public void cloudsLoopAtTheCloudSpeedSetting() {
		// Factor 1.5: loops of 45, 75 and 105 seconds.
		mPrefs.edit().putString("settings_cloud_speed", "0").commit();
		start();
		// Halfway through the 45-second loop, the bottom cloud is at 2 × 480 × 22.5 / 45 = 480.
		// The middle cloud is at 288 and the top near 205.7, within 2 pixels.
		run(22500);
		assertEquals(WIDTH, child(CLOUD_BOTTOM).getX(), 2);
		assertEquals(2 * WIDTH * 22.5f / 75, child(CLOUD_MIDDLE).getX(), 2);
		assertEquals(2 * WIDTH * 22.5f / 105, child(CLOUD_TOP).getX(), 2);
		// At 67.5 seconds, one and a half loops have passed, so the bottom cloud has wrapped back
		// to the same place.
		run(45000);
		assertEquals(WIDTH, child(CLOUD_BOTTOM).getX(), 2);
		Entity copy = child(CLOUD_BOTTOM).getChildByIndex(0);
		// The first child is a copy trailing one loop width, 960, behind.
		assertEquals(-2 * WIDTH, copy.getX(), 0);
	}

	@Test
	public void girlSwingsAtTheSwingSpeedSetting() {
		mPrefs.edit().putString("settings_swing_speed", "2").commit();
		start();
		AnimatedSprite girl = (AnimatedSprite) child(GIRL);
		// Each frame lasts 70 ms at swing index "2", so 385 ms lands mid-frame on tile 5. Twelve
		// frame times later it shows tile 5 again.
		run(5 * 70 + 35);
		assertEquals(5, girl.getCurrentTileIndex());
		run(12 * 70);
		assertEquals(5, girl.getCurrentTileIndex());
	}

	@Test
	public void dragDownFromTheGirlDropsHer() {
		start();
		// 15% of the camera height is 120.
		drag(GIRL_CENTER_X, GIRL_CENTER_Y, GIRL_CENTER_Y + 121);
		// After 1.5 seconds she has only moved straight down, about one eighth of the way to the
		// scene bottom, within 10 pixels.
		run(1500);
		assertEquals(GIRL_X, child(GIRL).getX(), 0);
		assertEquals(GIRL_Y + (SCENE_BOTTOM - GIRL_Y) / 8, child(GIRL).getY(), 10);
		run(1600);
		assertEquals(SCENE_BOTTOM, child(GIRL).getY(), 0.01);
		// After 3.1 seconds she rests at the scene bottom, and the camera has followed so its
		// lower edge meets it.
		assertEquals(SCENE_BOTTOM - HEIGHT, mEngine.getCamera().getYMin(), 0.01);
		assertEquals(1, drops());
		// Dragging her again where she lies now does not drop her twice.
		drag(GIRL_CENTER_X, SCENE_BOTTOM + 10, SCENE_BOTTOM + 200);
		assertEquals(1, drops());
	}

	@Test
	public void shortUpwardOrOffTheGirlDragsDoNothing() {
		start();
		// This drag is 119 pixels, one short of the 120 threshold.
		drag(GIRL_CENTER_X, GIRL_CENTER_Y, GIRL_CENTER_Y + 119);
		// This drag goes upward.
		drag(GIRL_CENTER_X, GIRL_CENTER_Y, GIRL_CENTER_Y - HEIGHT * 0.3f);
		// This drag starts far from the girl.
		drag(10, 10, 10 + HEIGHT * 0.5f);
		run(3100);
		assertEquals(GIRL_Y, child(GIRL).getY(), 0);
		assertEquals(0, drops());
	}

	@Test
	public void showingAgainRestoresTheGirlAndAppliesSettings() {
		start();
		run(5000);
		drag(GIRL_CENTER_X, GIRL_CENTER_Y, GIRL_CENTER_Y + HEIGHT * 0.5f);
		run(3100);
		mWallpaper.onVisibilityChanged(false);
		// The speed is changed while hidden so that showing again picks it up.
		mPrefs.edit().putString("settings_cloud_speed", "2").commit();
		mWallpaper.onVisibilityChanged(true);
		assertEquals(GIRL_Y, child(GIRL).getY(), 0);
		assertTrue(child(GIRL).isVisible());
		assertEquals(0, mEngine.getCamera().getYMin(), 0);
		// Factor 0.5: the bottom cloud now loops in 15 seconds, from its start.
		run(7500);
		// The bottom cloud's loop is a base of 30 seconds times the factor: 30 × 1.5 = 45 and 30 ×
		// 0.5 = 15. At 7.5 seconds it sits at WIDTH, so the loop restarted on showing.
		assertEquals(WIDTH, child(CLOUD_BOTTOM).getX(), 2);
		assertEquals(GIRL_Y, child(GIRL).getY(), 0);
	}

	@Test
	public void logoShowsBelowTheStoredStatusBar() {
		mPrefs.edit().putInt("statusheight", 48).commit();
		start();
		assertEquals(8, scene().getChildCount());
		// Once children are sorted by layer, the logo sits at index 4.
		assertLogo(child(4));
	}

	@Test
	public void storingTheStatusBarHeightAddsTheLogoAtOnce() {
		start();
		// The logo is added by the preference change itself. It is appended at index 7 because the
		// children are not sorted again.
		assertEquals(7, scene().getChildCount());
		mPrefs.edit().putInt("statusheight", 48).commit();
		assertEquals(8, scene().getChildCount());
		assertLogo(child(7));
		// Clearing the preferences notifies with no key.
		mPrefs.edit().clear().commit();
		assertEquals(8, scene().getChildCount());
	}

	private static void assertLogo(Sprite logo) {
		// x = (int)(480 × 0.011) = 5, y = 48 + 1.6 = 49.6, and height = (int)(49 × 800 / 1280) =
		// (int)30.625 = 30.
		assertEquals((int) (WIDTH * 0.011f), logo.getX(), 0);
		assertEquals(48 + HEIGHT * 0.002f, logo.getY(), 0.01);
		assertEquals((int) (49 * HEIGHT / 1280), logo.getHeight(), 0);
		assertEquals(0.25f, logo.getAlpha(), 0);
		assertTrue(logo.isVisible());
	}

	@Test
	public void leavingTheWallpaperShowsAnInterstitial() {
		start();
		// Destroying the wallpaper engine runs wallpaperLeavingAction.
		mWallpaper.onDestroy();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(AppLiftActivity.class.getName(), next.getComponent().getClassName());
		// The new-task flag is needed because the start comes from a service, not from an
		// activity.
		assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		AppLiftActivity lift = Robolectric.buildActivity(AppLiftActivity.class, next).create().get();
		// The activity asks the ad service for one interstitial, which logs one line, and then
		// finishes.
		assertEquals(1, ShadowLog.getLogsForTag("AppBrain").size());
		assertTrue(lift.isFinishing());
	}
}
