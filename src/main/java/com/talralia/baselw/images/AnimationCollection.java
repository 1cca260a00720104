package com.talralia.baselw.images;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Each key holds the sizes of one animation, largest first.
 */
public class AnimationCollection {

	protected HashMap<Integer, ArrayList<Animation>> mAssets = new HashMap<Integer, ArrayList<Animation>>();

	public Animation getAnimation(int key, float cameraWidth) {
		ArrayList<Animation> sizes = mAssets.get(key);
		return sizes.get(Math.min(ImageCollection.sizeIndex(cameraWidth), sizes.size() - 1));
	}
}
