/*
 * Stand-in for AndEngine's EaseLinear: an even pace.
 */
package org.andengine.util.modifier.ease;

public class EaseLinear implements IEaseFunction {

	private static EaseLinear INSTANCE;

	public static EaseLinear getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new EaseLinear();
		}
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		return pSecondsElapsed / pDuration;
	}
}
