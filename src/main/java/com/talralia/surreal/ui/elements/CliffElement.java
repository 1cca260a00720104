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

/**
 * Full-screen cliff image drawn on its own layer above the top and middle clouds. Like the
 * background, it loads its resources in startElement and leaves loadResources empty.
 */
public class CliffElement extends ImageElement  {

	public CliffElement(Context context, Engine engine, ScreenSettings screenSettings, Handler sceneHandler, int layer) {
		super(context, engine, screenSettings, sceneHandler, layer);
		mImageCollection = new CliffCollection();
	}

	@Override
	public void startElement() {
		// Loading here is required, because loadResources does nothing for this element.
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
		return (int) mScreenSettings.getCameraHeight();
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
		return (int) mScreenSettings.getCameraWidth();
	}

	/**
	 * Left empty so that SceneManager's resource phase skips this element.
	 */
	@Override
	public void loadResources(int imageIndex) {
		//NOP - deferred loading
	}
	
	/**
	 * Uses PNG files, unlike the JPEG background, and keeps all four sizes under key 0.
	 */
	private class CliffCollection extends ImageCollection{
		CliffCollection(){
			ArrayList<Image> images = new ArrayList<Image>(Arrays.asList( 
					new Image("cliff720x1280.png", 720f, 1280f),
					new Image("cliff480x800.png", 480f, 800f),
					new Image("cliff320x480.png", 320f, 480f),
					new Image("cliff240x320.png", 240f, 320f)
					));
			mAssets.put(0, images);
		}
	}

}
