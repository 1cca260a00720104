package com.talralia.baselw.images;

/**
 * The frames of an animation in the app's assets, all drawn at one size.
 */
public class Animation {

	private final String[] mFrames;
	private final float mWidth;
	private final float mHeight;

	public Animation(String[] frames, float width, float height) {
		mFrames = frames;
		mWidth = width;
		mHeight = height;
	}

	public String[] getFrames() {
		return mFrames;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}
}
