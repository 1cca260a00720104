/*
 * Stand-in for AndEngine's RatioResolutionPolicy. Nothing is drawn, so it sizes no surface.
 */
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {

	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
