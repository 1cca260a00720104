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
 * Lowest and fastest cloud band. It sets the image set and the base scroll time for CloudElement,
 * and aligns its strip to the bottom edge of the camera.
 */
public class CloudBottom extends CloudElement  {

	public CloudBottom(Context context, Engine engine, ScreenSettings screenSettings, Handler sceneHandler, Settings appSettings, int layer) {
		super(context, engine, screenSettings, sceneHandler, appSettings,layer);
		mImageCollection = new CloudCollection();
		// Base time 30, the shortest of the three bands. CloudElement multiplies it by the speed
		// factor, for example 30 × 1.0 = 30 at normal speed or 45 at low speed.
		mBaseTime = Settings.CLOUDS_BASE_TIMES[0];
	}

	@Override
	protected int getY() {
		// Reads the scaled sprite height, so it only gives a valid result once mSprite exists. For
		// example, a camera 1280 high with a 440-high strip gives 840.
		return (int) (mScreenSettings.getCameraHeight() - mSprite.getHeightScaled());
	}

	private class CloudCollection extends ImageCollection{
		CloudCollection(){
			ArrayList<Image> images = new ArrayList<Image>(Arrays.asList( 
					new Image("bottomcloud1440x440.png", 1440f, 440f),
					new Image("bottomcloud960x293.png", 960f, 293f),
					new Image("bottomcloud640x196.png", 640f, 196f),
					new Image("bottomcloud480x147.png", 480f, 147f)
					));
			mAssets.put(0, images);
		}
	}

}
