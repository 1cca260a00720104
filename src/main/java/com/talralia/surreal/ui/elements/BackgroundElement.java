/*
 * Full-screen background image, placed at the origin and sized to the camera. It offers one image
 * set at key 0 in four resolutions. Its resources load when the element starts, not through
 * loadResources.
 */
package com.talralia.surreal.ui.elements;

import android.content.Context;
import android.os.Handler;

import com.talralia.baselw.images.Image;
import com.talralia.baselw.images.ImageCollection;
import com.talralia.baselw.images.ImageElement;
import com.talralia.baselw.settings.ScreenSettings;

import java.util.ArrayList;
import java.util.Arrays;

import org.andengine.engine.Engine;

public class BackgroundElement extends ImageElement  {

	public BackgroundElement(Context context, Engine engine, ScreenSettings screenSettings, Handler sceneHandler, int layer) {
		super(context, engine, screenSettings, sceneHandler, layer);
		// The collection must be set before any loading, because the base class reads
		// mImageCollection.
		mImageCollection = new BackgroundCollection();
	}

	@Override
	public void startElement() {
		// Loads the resources here because loadResources is a no-op. SceneManager.start()
		// therefore does not load this element beforehand.
		loadElementResources(0);
		createElement(true);
		addElementToScene();
	}
	
	@Override
	public void stopElement() {
		removeElement();
	}
	
	@Override
	protected int getHeight() {
		return (int)mScreenSettings.getCameraHeight();
	}

	@Override
	protected int getX() {
		return 0;
	}

	@Override
	protected int getY() {
		return 0;
	}

	@Override
	protected int getWidth() {
		return (int)mScreenSettings.getCameraWidth();
	}

	/**
	 * Left empty so that SceneManager's resource phase skips this element.
	 */
	@Override
	public void loadResources(int imageIndex) {
		//NOP - deferred loading
	}
	
	/**
	 * Registers the four sizes under key 0, which is the only key startElement loads.
	 */
	private class BackgroundCollection extends ImageCollection{
		BackgroundCollection(){
			ArrayList<Image> images = new ArrayList<Image>(Arrays.asList( 
					new Image("back720x1280.jpg", 720f, 1280f),
					new Image("back480x800.jpg", 480f, 800f),
					new Image("back320x480.jpg", 320f, 480f),
					new Image("back240x320.jpg", 240f, 320f)
					));
			mAssets.put(0, images);
		}
	}

}
