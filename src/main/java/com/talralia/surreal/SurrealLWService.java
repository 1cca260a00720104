/*
 * Runs the live wallpaper on AndEngine. It builds the camera and engine options, then an empty
 * scene plus a SceneManager, and passes touches, resumes and preference changes on to that
 * manager. onCreateEngineOptions must run first: it calls startControlComponents, which creates
 * the screen settings, opens the "spf" preferences, registers this service as their listener and
 * builds the app settings that onCreateScene needs. A preference change only sets a flag, and the
 * manager applies it at the next resume.
 */
package com.talralia.surreal;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.os.Handler;
import android.os.Message;

import com.talralia.baselw.SparkyLWService;
import com.talralia.baselw.settings.ScreenSettings;
import com.talralia.surreal.activities.AppLiftActivity;
import com.talralia.surreal.settings.Settings;
import com.talralia.surreal.ui.SceneManager;
import com.talralia.surreal.ui.elements.BottomElement;
import com.talralia.surreal.utils.SMLog;
import com.talralia.surreal.utils.Tracker;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.IGameInterface;

public class SurrealLWService extends SparkyLWService implements OnSharedPreferenceChangeListener {

	// =============================================
	// Constants
	// =============================================
	public final static String SHARED_PREFS_NAME = "spf";

	// =============================================
	// Fields
	// =============================================
	private boolean mShouldUpdateSettings = false;

	private Settings mAppSettings;
	private SharedPreferences mPrefs;
	private SceneManager mSceneManager;
	private SceneHandler mSceneHandler;
	
	@Override
	public EngineOptions onCreateEngineOptions() {

		// This must come first because mScreenSettings is created there and is read in the next
		// two statements.
		startControlComponents();

		// The camera can scroll down over a scene that is this many widths tall
		float height = mScreenSettings.getCameraHeight()+(mScreenSettings.getCameraWidth()*BottomElement.BOTTOM_WIDTH_CONSTANT);

		// Both horizontal bounds sit at half the camera width, so there is no sideways room.
		// Vertically the camera can range from 0 down to the extended height computed above.
		mCamera = new BoundCamera(0, 0, mScreenSettings.getCameraWidth(), mScreenSettings.getCameraHeight(), mScreenSettings.getCameraWidth()/2, mScreenSettings.getCameraWidth()/2, 0, height);
		// The options ask for fullscreen in fixed portrait. The ratio policy keeps the camera's
		// width-to-height ratio on any display.
		return new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(mCamera.getWidth(), mCamera.getHeight()), mCamera);
	}

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)	throws Exception {

		SMLog.log("onCreateScene");

		// The scene is handed back empty. The manager is only built here and is started in
		// onPopulateScene, which AndEngine calls afterwards.
		final Scene scene = new Scene();

		mSceneManager = new SceneManager(getApplicationContext(), mEngine, mScreenSettings, mSceneHandler, mAppSettings);

		pOnCreateSceneCallback.onCreateSceneFinished(scene);
	}

	@Override
	public void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback)	throws Exception {
		SMLog.log("onPopulateScene");

		// There is no null check here because onCreateScene, which assigns mSceneManager, always
		// runs before this.
		mSceneManager.start();
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	protected void startControlComponents() {
		mScreenSettings = new ScreenSettings(getApplicationContext());

		// This is the same file name that SettingsActivity uses, so its writes reach
		// onSharedPreferenceChanged below.
		mPrefs = getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
		mPrefs.registerOnSharedPreferenceChangeListener(this);

		mAppSettings = new Settings(getApplicationContext(), mScreenSettings, mPrefs);

		mTracker = Tracker.getInstance();
		mTracker.initialize(getApplicationContext());
	}

	@Override
	protected void onOffsetsChanged(float xOffset, float yOffset,
			float xOffsetStep, float yOffsetStep, int xPixelOffset,
			int yPixelOffset) {

	}

	@Override
	protected void wallpaperLeavingAction() {

		SMLog.log("Wallpaper Leaving Action!");
		Intent myIntent = new Intent(SurrealLWService.this, AppLiftActivity.class);
		// FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a service
		// context, not from an activity.
		myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(myIntent);
	}

	@Override
	protected synchronized void onResume() {

		// The flag is cleared before the settings are applied, so several changes made while the
		// wallpaper was hidden lead to a single updateSettings call.
		if(mShouldUpdateSettings) {
			mShouldUpdateSettings = false;
			// The manager stays null until onCreateScene has run, so a resume that comes earlier
			// skips both calls.
			if(mSceneManager!=null)
				mSceneManager.updateSettings();
		}

		if(mSceneManager!=null)
			mSceneManager.restoreGirl();

		super.onResume();
	}

	@Override
	public void onDestroy() {
		// mPrefs is set only in startControlComponents, so it is still null if the service is
		// destroyed before the engine options were created.
		if(mPrefs!=null)
			mPrefs.unregisterOnSharedPreferenceChangeListener(this);

		super.onDestroy();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		SMLog.log("Shared Preferences Changed");

		// SettingsActivity writes "statusheight" after measuring the status bar. The logo is added
		// at once instead of waiting for resume; a scene built later adds it itself. Clearing the
		// preferences notifies with no key.
		if("statusheight".equals(key) && mSceneManager!=null) {
			mSceneManager.addSparkyLogo();
		}

		// Every change, including statusheight, also marks the settings to be reapplied at the
		// next onResume.
		mShouldUpdateSettings = true;
	}
	
	@Override
	protected void processTouch(int action, float pX, float pY) {
		// Touches that arrive before the scene manager exists are dropped.
		if(mSceneManager!=null)
			mSceneManager.processTouch(action, pX, pY);
	}

	public class SceneHandler extends Handler {
		public static final int UPDATE_NEWS = 0;

		@Override
		public void handleMessage(Message msg) {

			int type = msg.what;

			switch(type) {
			case UPDATE_NEWS:
				break;
			}
		}
	}
}
