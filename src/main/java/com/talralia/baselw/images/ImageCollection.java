package com.talralia.baselw.images;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Each key holds the sizes of one picture, largest first.
 */
public class ImageCollection {

	protected HashMap<Integer, ArrayList<Image>> mAssets = new HashMap<Integer, ArrayList<Image>>();

	public Image getImage(int key, float cameraWidth) {
		ArrayList<Image> sizes = mAssets.get(key);
		return sizes.get(Math.min(sizeIndex(cameraWidth), sizes.size() - 1));
	}

	/**
	 * The lists are made for screens 720, 480 and 320 wide and smaller ones, in that order.
	 */
	static int sizeIndex(float cameraWidth) {
		if (cameraWidth >= 720)
			return 0;
		if (cameraWidth >= 480)
			return 1;
		if (cameraWidth >= 320)
			return 2;
		return 3;
	}
}
