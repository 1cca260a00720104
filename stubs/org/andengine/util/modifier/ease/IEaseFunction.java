/*
 * Stand-in for AndEngine's IEaseFunction: the share of a modifier's change done at a time.
 */
package org.andengine.util.modifier.ease;

public interface IEaseFunction {

	float getPercentage(float pSecondsElapsed, float pDuration);
}
