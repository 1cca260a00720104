package com.talralia.baselw.images;

/**
 * An image in the app's assets and the size it was drawn at.
 */
public class Image {

	private final String mName;
	private final float mWidth;
	private final float mHeight;

	public Image(String name, float width, float height) {
		mName = name;
		mWidth = width;
		mHeight = height;
	}

	public String getName() {
		return mName;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}
}
