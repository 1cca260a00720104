/*
 * Stand-in for AndEngine's BoundCamera: a camera whose view stays inside its bounds; where the
 * bounds are narrower than the view, the view is centred on them.
 */
package org.andengine.engine.camera;

public class BoundCamera extends Camera {

	private final float mBoundsXMin;
	private final float mBoundsXMax;
	private final float mBoundsYMin;
	private final float mBoundsYMax;

	public BoundCamera(final float pX, final float pY, final float pWidth, final float pHeight, final float pBoundMinX, final float pBoundMaxX, final float pBoundMinY, final float pBoundMaxY) {
		super(pX, pY, pWidth, pHeight);
		mBoundsXMin = pBoundMinX;
		mBoundsXMax = pBoundMaxX;
		mBoundsYMin = pBoundMinY;
		mBoundsYMax = pBoundMaxY;
	}

	@Override
	public void setCenter(final float pCenterX, final float pCenterY) {
		super.setCenter(bound(pCenterX, getWidth(), mBoundsXMin, mBoundsXMax), bound(pCenterY, getHeight(), mBoundsYMin, mBoundsYMax));
	}

	private static float bound(final float pCenter, final float pSize, final float pMin, final float pMax) {
		if (pMax - pMin < pSize) {
			return (pMin + pMax) / 2;
		}
		return Math.max(pMin + pSize / 2, Math.min(pCenter, pMax - pSize / 2));
	}
}
