/*
 * Stand-in for AndEngine's GLState. There is no GL here: enabling dither changes nothing.
 */
package org.andengine.opengl.util;

public class GLState {

	public void enableDither() {
	}
}
