package com.talralia.surreal.ui.elements;

import android.content.Context;
import android.os.Handler;

import com.talralia.baselw.images.Image;
import com.talralia.baselw.images.ImageCollection;
import com.talralia.baselw.images.ImageElement;
import com.talralia.baselw.settings.ScreenSettings;
import com.talralia.surreal.utils.SMLog;

import java.util.ArrayList;
import java.util.Arrays;

import org.andengine.engine.Engine;

/**
 * Small semi-transparent logo whose size and margins scale with the camera. The plain startElement
 * creates it hidden with the set opacity and attaches it. startElement(int) then places it at the
 * horizontal margin and the given Y plus a small vertical margin, and shows it.
 */
public class SparkyLogoElement extends ImageElement {

	/**
	 * Margins are fractions of the camera size: 1.1% of the width for X and 0.2% of the height
	 * added to Y.
	 */
	private final float MARGIN_HORIZONTAL = 0.011f;
	private final float MARGIN_VERTICAL = 0.002f;
	private float mOpacity = 1.0f;
	
	public SparkyLogoElement(Context context, Engine engine, ScreenSettings screenSettings, Handler sceneHandler, int layer, float opacity) {
		super(context, engine, screenSettings, sceneHandler, layer);
		mImageCollection = new LogoCollection();
		mOpacity = opacity;
	}
	
	@Override
	public void startElement() {
		createElement(true);
		// Kept hidden until startElement(int) positions it, so it never shows at the default
		// position.
		mSprite.setVisible(false);
		mSprite.setAlpha(mOpacity);
		addElementToScene();		
	}
	
	public void startElement(int y){
		// Example: a camera 1280 high gives an offset of 2.56, so a Y of 50 places the logo at
		// 52.56.
		float spriteYOffset = MARGIN_VERTICAL * mScreenSettings.getCameraHeight();
		startElement();
		mSprite.setPosition(getX(), y + spriteYOffset);
		mSprite.setVisible(true);
		// The log prints the Y before the vertical offset is added.
		SMLog.logError("Logo Position X = " + getX() + " Y = " + y);
	}
	
	@Override
	public void stopElement() {
		removeElement();
	}
	
	@Override
	protected int getHeight() {
		// Scales 49 units of a 1280-high layout to the camera: 1280 gives 49, and 800 gives
		// (int)30.6 = 30.
		return (int) (49f * mScreenSettings.getCameraHeight()/ 1280f);
	}

	@Override
	protected int getX() {
		return (int) (MARGIN_HORIZONTAL * mScreenSettings.getCameraWidth());
	}

	@Override
	protected int getY() {
		return 0;
	}

	@Override
	protected int getWidth() {
		return getWidthProportional();
	}

	@Override
	public void loadResources(int imageIndex) {
		// The argument is ignored, because the collection holds a single image under key 0.
		loadElementResources(0);
	}
	
	private class LogoCollection extends ImageCollection{
		LogoCollection(){
			ArrayList<Image> images = new ArrayList<Image>(Arrays.asList( 
					new Image("sparky_logo_stripped149x69.png", 149f, 69f)
					));
			mAssets.put(0, images);
		}
	}

}
