/*
 * Builds the wallpaper's layered scene and routes user input to it. The constructor creates every
 * element with its layer index and loads the logo's resources at once. start() must come after
 * construction: it loads the remaining resources, starts each element, and adds the logo only when
 * a status bar height is stored. It then sorts the scene's children by layer. processTouch arms a
 * gesture on a down touch over the girl and drops her when the matching up touch lands far enough
 * below it. restoreGirl and updateSettings restart the swing or the clouds later, so that a drop
 * is undone or new speeds take effect.
 */
package com.talralia.surreal.ui;

import android.content.Context;
import android.os.Handler;
import android.util.Pair;

import com.talralia.baselw.images.IGraphicalElement;
import com.talralia.baselw.settings.ScreenSettings;
import com.talralia.surreal.settings.Settings;
import com.talralia.surreal.ui.elements.BackgroundElement;
import com.talralia.surreal.ui.elements.BottomElement;
import com.talralia.surreal.ui.elements.CliffElement;
import com.talralia.surreal.ui.elements.CloudBottom;
import com.talralia.surreal.ui.elements.CloudElement;
import com.talralia.surreal.ui.elements.CloudMiddle;
import com.talralia.surreal.ui.elements.CloudTop;
import com.talralia.surreal.ui.elements.SparkyLogoElement;
import com.talralia.surreal.ui.elements.SwingElement;
import com.talralia.surreal.utils.SMLog;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

public class SceneManager {
	
	public static final String TAG = "Surreal";
	
	/**
	 * Layer indices run from the back (0) to the front cloud (5). The background and bottom share
	 * 0, and the logo reuses the middle cloud's layer. Each element receives one, and start()
	 * sorts the scene's children once everything is attached.
	 */
	final private int LAYER_BACKGROUND    = 0;
	final private int LAYER_CLOUD_TOP     = LAYER_BACKGROUND + 1;
	final private int LAYER_CLOUD_MIDDLE  = LAYER_CLOUD_TOP + 1;
	final private int LAYER_CLIFF         = LAYER_CLOUD_MIDDLE + 1;
	final private int LAYER_GIRL          = LAYER_CLIFF + 1;
	final private int LAYER_CLOUD_BOTTOM  = LAYER_GIRL + 1;
	
	private Engine mEngine;
	private ScreenSettings mScreenSettings;
	private Settings mAppSettings;
	private Handler mSceneHandler;
	private Context mContext;
	
	//surreal objects
	private IGraphicalElement mBackground;
	private IGraphicalElement mBottom;
	private IGraphicalElement mCliff;
	private CloudElement mCloudBottom;
	private CloudElement mCloudMiddle;
	private CloudElement mCloudTop;
	private SwingElement mSwing;
	private SparkyLogoElement mSparkyLogo;
	
	//touch gesture management
	private boolean mIsValidTouch = false;
	/**
	 * Holds the down position of an armed gesture. It is only read when mIsValidTouch is true.
	 */
	private Pair<Float, Float> mTouchCoordinate;
	
	/**
	 * Minimum downward drag needed to drop the girl: 15% of the camera height, for example 192 on
	 * a 1280-high camera.
	 */
	private final float mMinDragDistance;
	
	public SceneManager(Context applicationContext, Engine engine, ScreenSettings screenSettings, Handler sceneHandler, Settings appSettings){
		mContext = applicationContext;
		mEngine = engine;
		mScreenSettings = screenSettings;
		mSceneHandler = sceneHandler;
		mAppSettings = appSettings;
		
		mBackground =  new BackgroundElement(mContext, mEngine, mScreenSettings, mSceneHandler, LAYER_BACKGROUND);
		mBottom =  new BottomElement(mContext, mEngine, mScreenSettings, mSceneHandler, LAYER_BACKGROUND);
		mCliff =  new CliffElement(mContext, mEngine, mScreenSettings, mSceneHandler, LAYER_CLIFF);
		mCloudBottom = new CloudBottom(mContext, mEngine, mScreenSettings, mSceneHandler, appSettings, LAYER_CLOUD_BOTTOM);
		mCloudMiddle = new CloudMiddle(mContext, mEngine, mScreenSettings, mSceneHandler, appSettings, LAYER_CLOUD_MIDDLE);
		mCloudTop = new CloudTop(mContext, mEngine, mScreenSettings, mSceneHandler, appSettings, LAYER_CLOUD_TOP);
		mSwing = new SwingElement(mContext, mEngine, mScreenSettings, mSceneHandler, appSettings, LAYER_GIRL);
		// The logo gets no handler and a fixed 0.25 opacity. Its resources are loaded here rather
		// than in start(), so addSparkyLogo can run even if start() has not.
		mSparkyLogo = new SparkyLogoElement(mContext, mEngine, mScreenSettings, null, LAYER_CLOUD_MIDDLE, 0.25f);
		mSparkyLogo.loadResources(0);
		mMinDragDistance = mScreenSettings.getCameraHeight() * 0.15f;
	}
	
	public void start(){
		Scene mainScene = mEngine.getScene();
		// The background and cliff are not loaded here because their loadResources does nothing;
		// they load in their own startElement. Cloud loadResources also creates the sprite that
		// CloudElement.startElement uses, so these calls must precede the starts.
		mBottom.loadResources(0);
		mCloudBottom.loadResources(0);
		mCloudMiddle.loadResources(0);
		mSwing.loadResources(0);
		mCloudTop.loadResources(0);
		
		mBackground.startElement();
		mBottom.startElement();
		mCliff.startElement();
		mCloudBottom.startElement();
		mCloudMiddle.startElement();
		mCloudTop.startElement();
		mSwing.startElement();
		// A stored height of 0 means no status bar height is known yet, so the logo is skipped.
		if (mAppSettings.getStatusBarHeight() != 0)
			addSparkyLogo();
		// Runs after every element is attached, so the draw order follows the layer values, not
		// the order the elements were added.
		mainScene.sortChildren();
	}
	
	/**
	 * Filter touch events.
	 * Decide when to drop the girl based on the touch gesture performed.
	 * @param touchAction - MotionEvent.getAction()
	 * @param sceneX - MotionEvent.getX()
	 * @param sceneY - MotionEvent.getY()
	 */
	public void processTouch(int touchAction, float sceneX, float sceneY){
		if (touchAction == TouchEvent.ACTION_DOWN){
			// Only a down touch that starts on the girl arms the gesture. Any other down touch
			// clears it.
			mIsValidTouch = mSwing.girlTouched(sceneX, sceneY);
			if (mIsValidTouch) {
				SMLog.log("Girl Touched!");
				mTouchCoordinate = new Pair<Float, Float>(sceneX, sceneY);
			}
		}else if (touchAction == TouchEvent.ACTION_UP){ //check deltay
			if (mIsValidTouch){
				// Scene Y grows downward, so this measures a drag toward the bottom. For example,
				// a down at 400 and an up at 620 with a minimum of 192 gives 220, and the girl
				// drops. An up at 500 gives 100 and does nothing.
				if (sceneY - mTouchCoordinate.second >= mMinDragDistance){
					SMLog.logError("Slide Right Now!!");
					mSwing.dropGirl();
				}else{
					SMLog.logError("Almost a Slide!!");
				}
            }
			// Cleared after every up touch, so each gesture needs a fresh down touch on the girl.
			// Move events do not change the state.
			mIsValidTouch = false;
		}
	}
	
	/**
	 * Restore the girl by re-creating the swing
	 */
	public void restoreGirl() {
		// Restarts the swing only after a drop, so calling this while the girl is still on the
		// swing has no effect.
		if ((mSwing != null) && mSwing.isGirlDropped()){
			mSwing.startElement();
		}
	}

	/**
	 * Update cloud speeds according to any change in settings. Reset timers.
	 */
	public void updateSettings() {
		// Each stop clears the cloud's looping modifier before start registers a new one that
		// reads the current speed. Without the stop, the loops would stack on the same sprite.
		mCloudBottom.stopElement();
		mCloudBottom.startElement();
		mCloudMiddle.stopElement();
		mCloudMiddle.startElement();
		mCloudTop.stopElement();
		mCloudTop.startElement();
	}
	
	/**
	 * The stored status bar height is used as the logo's Y. When no height is stored this is 0,
	 * which places the logo at the top edge.
	 */
	public void addSparkyLogo(){
		// Just below the status bar, so the bar does not cover it.
		mSparkyLogo.startElement(mAppSettings.getStatusBarHeight());
	}
}
