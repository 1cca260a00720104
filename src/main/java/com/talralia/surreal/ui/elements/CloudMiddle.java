package com.talralia.surreal.ui.elements;

import android.content.Context;
import android.os.Handler;

import com.talralia.baselw.images.Image;
import com.talralia.baselw.images.ImageCollection;
import com.talralia.baselw.settings.ScreenSettings;
import com.talralia.surreal.settings.Settings;

import java.util.ArrayList;
import java.util.Arrays;

import org.andengine.engine.Engine;

/**
 * Middle cloud band. It sets a medium base time and sits 15% of the camera height above the
 * bottom-aligned position.
 */
public class CloudMiddle extends CloudElement  {

	public CloudMiddle(Context context, Engine engine, ScreenSettings screenSettings, Handler sceneHandler, Settings appSettings, int layer) {
		super(context, engine, screenSettings, sceneHandler, appSettings, layer);
		mImageCollection = new CloudCollection();
		// Base time 50, between the bottom (30) and top (70) bands, so it scrolls at a middle
		// pace.
		mBaseTime = Settings.CLOUDS_BASE_TIMES[1];
	}

	@Override
	protected int getY() {
		// Example: a camera 1280 high with a 378-high strip gives 1280 − 378 − 192 = 710. This,
		// like the other bands' Y, needs mSprite to exist.
		return (int) (mScreenSettings.getCameraHeight() - mSprite.getHeightScaled() - mScreenSettings.getCameraHeight() * 0.15f) ;
	}

	private class CloudCollection extends ImageCollection{
		CloudCollection(){
			ArrayList<Image> images = new ArrayList<Image>(Arrays.asList( 
					new Image("middlecloud1440x378.png", 1440f, 378f),
					new Image("middlecloud960x252.png", 960f, 252f),
					new Image("middlecloud640x168.png", 640f, 168f),
					new Image("middlecloud480x126.png", 480f, 126f)
					));
			mAssets.put(0, images);
		}
	}

}
