/*
 * Stand-in for AndEngine's Camera: the part of the scene in view. While it chases an entity it
 * centres on it once a frame. It draws nothing.
 */
package org.andengine.engine.camera;

import org.andengine.entity.Entity;

public class Camera {

	private final float mInitialXMin;
	private final float mInitialYMin;
	private final float mWidth;
	private final float mHeight;
	private float mXMin;
	private float mYMin;
	private Entity mChaseEntity;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		mInitialXMin = mXMin = pX;
		mInitialYMin = mYMin = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getYMin() {
		return mYMin;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
		mXMin = pCenterX - mWidth / 2;
		mYMin = pCenterY - mHeight / 2;
	}

	public void setChaseEntity(final Entity pChaseEntity) {
		mChaseEntity = pChaseEntity;
	}

	/** Ends the chase and puts the camera back where it was made. */
	public void reset() {
		mChaseEntity = null;
		mXMin = mInitialXMin;
		mYMin = mInitialYMin;
	}

	public void onUpdate(final float pSecondsElapsed) {
		if (mChaseEntity != null) {
			final float[] center = mChaseEntity.getSceneCenterCoordinates();
			setCenter(center[0], center[1]);
		}
	}
}
