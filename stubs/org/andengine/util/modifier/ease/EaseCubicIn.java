/*
 * Stand-in for AndEngine's EaseCubicIn: starts slowly and speeds up, the cube of the time's share.
 */
package org.andengine.util.modifier.ease;

public class EaseCubicIn implements IEaseFunction {

	private static EaseCubicIn INSTANCE;

	public static EaseCubicIn getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new EaseCubicIn();
		}
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float share = pSecondsElapsed / pDuration;
		return share * share * share;
	}
}
