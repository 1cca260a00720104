package com.talralia.baselw;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.talralia.baselw.settings.ScreenSettings;
import com.talralia.baselw.tracker.BaseFlurryTracker;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.IGameInterface;

/**
 * Live wallpaper base. On create it runs the engine's start sequence: engine options, the engine,
 * resources, scene, populate. Each wallpaper engine it hands out passes touches, visibility and
 * offsets on, and calls wallpaperLeavingAction when it is destroyed.
 */
public abstract class SparkyLWService extends WallpaperService implements IGameInterface {

	// =============================================
	// Fields
	// =============================================
	// WallpaperService.Engine is in scope here, so AndEngine's engine is named in full.
	protected org.andengine.engine.Engine mEngine;
	protected BoundCamera mCamera;
	protected ScreenSettings mScreenSettings;
	protected BaseFlurryTracker mTracker;

	@Override
	public void onCreate() {
		super.onCreate();

		mEngine = new org.andengine.engine.Engine(onCreateEngineOptions());
		try {
			onCreateResources(new OnCreateResourcesCallback() {
				@Override
				public void onCreateResourcesFinished() {
				}
			});
			final Scene[] created = new Scene[1];
			onCreateScene(new OnCreateSceneCallback() {
				@Override
				public void onCreateSceneFinished(Scene pScene) {
					created[0] = pScene;
				}
			});
			mEngine.setScene(created[0]);
			onPopulateScene(created[0], new OnPopulateSceneCallback() {
				@Override
				public void onPopulateSceneFinished() {
				}
			});
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Nothing is loaded up front: each element loads its own art.
	 */
	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public WallpaperService.Engine onCreateEngine() {
		return new SparkyWallpaperEngine();
	}

	/**
	 * The wallpaper is shown.
	 */
	protected void onResume() {
		mEngine.start();
	}

	/**
	 * The wallpaper is hidden.
	 */
	protected void onPause() {
		mEngine.stop();
	}

	protected abstract void startControlComponents();

	protected abstract void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset);

	protected abstract void wallpaperLeavingAction();

	protected abstract void processTouch(int action, float pX, float pY);

	public class SparkyWallpaperEngine extends WallpaperService.Engine {

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			setTouchEventsEnabled(true);
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			processTouch(event.getAction(), event.getX(), event.getY());
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			if (visible)
				onResume();
			else
				onPause();
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
			SparkyLWService.this.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			wallpaperLeavingAction();
		}
	}
}
