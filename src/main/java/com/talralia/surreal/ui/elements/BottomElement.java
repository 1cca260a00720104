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
 * Tall image anchored just below the visible area, with its height derived from the camera width.
 * Unlike the background, it loads through loadResources and only creates and attaches the sprite
 * in startElement.
 */
public class BottomElement extends ImageElement  {
	
	/**
	 * Height-to-width ratio of the bottom images, about 1810/720. With a width of 720 the height
	 * is (int)1809.99 = 1809, and with 480 it is 1206.
	 */
	public static final float BOTTOM_WIDTH_CONSTANT = 2.5138888f;
	

	public BottomElement(Context context, Engine engine, ScreenSettings screenSettings, Handler sceneHandler, int layer) {
		super(context, engine, screenSettings, sceneHandler, layer);
		mImageCollection = new BottomCollection();
	}

	@Override
	public void startElement() {
		// Nothing is loaded here, so loadResources must be called first, as SceneManager.start()
		// does.
		createElement(true);
		addElementToScene();
	}
	
	@Override
	public void stopElement() {
		removeElement();
	}

	@Override
	protected int getHeight() {
		return (int) (getWidth() * BottomElement.BOTTOM_WIDTH_CONSTANT);
	}

	@Override
	protected int getX() {
		return 0;
	}

	@Override
	protected int getY() {
		// Y equals the camera height, so the image's top edge sits at the bottom of the screen and
		// the image lies entirely below it.
		return (int)mScreenSettings.getCameraHeight();
	}

	@Override
	protected int getWidth() {
		return (int)mScreenSettings.getCameraWidth();
	}

	@Override
	public void loadResources(int imageIndex) {
		// Loads the requested index. SceneManager passes 0, the only key the collection defines.
		loadElementResources(imageIndex);
	}
	
	private class BottomCollection extends ImageCollection{
		BottomCollection(){
			ArrayList<Image> images = new ArrayList<Image>(Arrays.asList( 
					new Image("bottom720x1810.jpg", 720f, 1810f),
					new Image("bottom480x1207.jpg", 480f, 1207f),
					new Image("bottom320x805.jpg", 320f, 805f),
					new Image("bottom240x604.jpg", 240f, 604f)
					));
			mAssets.put(0, images);
		}
	}

}
