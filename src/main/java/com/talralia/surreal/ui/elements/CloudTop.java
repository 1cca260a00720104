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
 * Top and slowest cloud band. It sets the longest base time and sits 21% of the camera height
 * above the bottom-aligned position.
 */
public class CloudTop extends CloudElement  {

	public CloudTop(Context context, Engine engine, ScreenSettings screenSettings, Handler sceneHandler, Settings appSettings, int layer) {
		super(context, engine, screenSettings, sceneHandler, appSettings, layer);
		mImageCollection = new CloudCollection();
		// Base time 70, the longest of the three. At low speed (factor 1.5) a pass takes 105.
		mBaseTime = Settings.CLOUDS_BASE_TIMES[2];
	}

	@Override
	protected int getY() {
		// Example: a camera 1280 high with a 364-high strip gives 1280 − 364 − 268.8 = 647.2,
		// truncated to 647.
		return (int) (mScreenSettings.getCameraHeight() - mSprite.getHeightScaled() - mScreenSettings.getCameraHeight() * 0.21f) ;
	}

	private class CloudCollection extends ImageCollection{
		CloudCollection(){
			ArrayList<Image> images = new ArrayList<Image>(Arrays.asList( 
					new Image("topcloud1440x364.png", 1440f, 364f),
					new Image("topcloud960x243.png", 960f, 243f),
					new Image("topcloud640x162.png", 640f, 162f),
					new Image("topcloud480x121.png", 480f, 121f)
					));
			mAssets.put(0, images);
		}
	}

}
