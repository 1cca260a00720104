/*
 * Shared behaviour for the three scrolling cloud bands. loadResources creates a sprite twice the
 * camera width and attaches a copy of its texture just to its left. startElement then loops the
 * pair rightward, from x 0 to twice the camera width, over base time × speed factor. When the loop
 * ends, the copy covers exactly the area the sprite covered at the start, so the reset to 0 looks
 * seamless. stopElement hides the band and removes the loop, and updateSettings relies on this
 * stop/start pair.
 */
package com.talralia.surreal.ui.elements;

import android.content.Context;
import android.os.Handler;

import com.talralia.baselw.images.ImageElement;
import com.talralia.baselw.settings.ScreenSettings;
import com.talralia.surreal.settings.Settings;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;
import org.andengine.util.modifier.ease.EaseLinear;

public abstract class CloudElement extends ImageElement  {
	/**
	 * Set by each subclass constructor from Settings.CLOUDS_BASE_TIMES and used as the loop
	 * duration before scaling.
	 */
	protected float mBaseTime;
	private Settings mAppSettings;
	protected Sprite mComplementSprite;

	public CloudElement(Context context, Engine engine, ScreenSettings screenSettings, Handler sceneHandler, Settings appSettings, int layer) {
		super(context, engine, screenSettings, sceneHandler, layer);
		mAppSettings = appSettings;
	}

	@Override
	public void loadResources(int imageIndex) {
		// The image index argument is ignored, because every cloud collection defines only key 0.
		loadElementResources(0);
		createElement(true);
		//create the second cloud occupying the area before the sprite initial position
		createComplementaryCloud();
	}
	
	@Override
	public void startElement() {
		// Attaches only when not already attached, so a stop/start from updateSettings does not
		// add the sprite twice.
		if (mSprite != null && !mSprite.hasParent())
			addElementToScene();
		
		final PathModifier.Path path = new PathModifier.Path(2).to(0 , mSprite.getY()).to(mScreenSettings.getCameraWidth() * 2, mSprite.getY());
		// The duration is the speed factor times the base time, re-read on every start. For
		// example, the middle band at high speed (factor 0.5) takes 0.5 × 50 = 25 per pass.
		PathModifier pathModifier = new PathModifier (mAppSettings.getCloudSpeed() * mBaseTime, path, EaseLinear.getInstance());
		LoopEntityModifier loopMod = new LoopEntityModifier(pathModifier);
		mSprite.registerEntityModifier(loopMod);
		mSprite.setVisible(true);
	}

	@Override
	public void stopElement() {
		// The sprite stays attached when stopped. Only its visibility and modifiers change, so
		// startElement can reuse it.
		mSprite.setVisible(false);
		mSprite.clearEntityModifiers();
	}

	@Override
	protected int getWidth() {
		// The cast applies before the doubling, so a 720.6 camera width gives 1440.
		return (int) mScreenSettings.getCameraWidth() * 2;
	}

	@Override
	protected int getHeight() {
		return getHeightProportional();
	}

	@Override
	protected int getX() {
		return 0;
	}

	private void createComplementaryCloud() {
		// Made the same size as the main sprite with a copy of its texture region. It also enables
		// dithering before drawing, like the main sprite's rendering path needs for gradients.
		mComplementSprite = new Sprite(0, 0, this.getWidth(), this.getHeight(), mTextureRegion.deepCopy(), mEngine.getVertexBufferObjectManager()){
			@Override
			protected void preDraw(final GLState pGLState, final Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		mComplementSprite.setZIndex(mLayer);
		// As a child, it moves with the main sprite's path, so no separate modifier is needed.
		mSprite.attachChild(mComplementSprite);
		// The position is relative to the parent: one full width to the left, so it fills the gap
		// the main sprite leaves as it slides right.
		mComplementSprite.setPosition( -mComplementSprite.getWidth(), 0f);

	}

}
