/*
 * Stand-in for AndEngine's PathModifier: moves its entity along the path's points over its
 * duration, the share of the path's length covered given by the ease function.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class PathModifier implements IEntityModifier {

	private final float mDuration;
	private final Path mPath;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;

	public PathModifier(final float pDuration, final Path pPath, final IEaseFunction pEaseFunction) {
		mDuration = pDuration;
		mPath = pPath;
		mEaseFunction = pEaseFunction;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		final float used;
		if (pSecondsElapsed >= mDuration - mSecondsElapsed) {
			used = mDuration - mSecondsElapsed;
			mSecondsElapsed = mDuration;
		} else {
			used = pSecondsElapsed;
			mSecondsElapsed += used;
		}
		// The ease is applied to the whole path at once, so EaseCubicIn at half the duration gives
		// 0.125 of the path's length; AndEngine's PathModifier instead gives each segment a share
		// of the duration by its length and eases each segment alone.
		final float[] point = mPath.pointAt(mEaseFunction.getPercentage(mSecondsElapsed, mDuration));
		pEntity.setPosition(point[0], point[1]);
		return used;
	}

	@Override
	public boolean isFinished() {
		return mSecondsElapsed >= mDuration;
	}

	@Override
	public void reset() {
		mSecondsElapsed = 0;
	}

	public static class Path {

		private final float[] mCoordinatesX;
		private final float[] mCoordinatesY;
		private int mIndex;

		public Path(final int pLength) {
			mCoordinatesX = new float[pLength];
			mCoordinatesY = new float[pLength];
		}

		public Path to(final float pX, final float pY) {
			mCoordinatesX[mIndex] = pX;
			mCoordinatesY[mIndex] = pY;
			mIndex++;
			return this;
		}

		private float segmentLength(final int pIndex) {
			return (float) Math.hypot(mCoordinatesX[pIndex + 1] - mCoordinatesX[pIndex], mCoordinatesY[pIndex + 1] - mCoordinatesY[pIndex]);
		}

		/** The point that lies pPercentage of the path's whole length along it. */
		float[] pointAt(final float pPercentage) {
			float length = 0;
			for (int i = 0; i < mCoordinatesX.length - 1; i++) {
				length += segmentLength(i);
			}
			float left = pPercentage * length;
			int i = 0;
			while (i < mCoordinatesX.length - 2 && left > segmentLength(i)) {
				left -= segmentLength(i);
				i++;
			}
			final float segment = segmentLength(i);
			final float share = segment == 0 ? 0 : left / segment;
			return new float[] {
					mCoordinatesX[i] + (mCoordinatesX[i + 1] - mCoordinatesX[i]) * share,
					mCoordinatesY[i] + (mCoordinatesY[i + 1] - mCoordinatesY[i]) * share};
		}
	}
}
