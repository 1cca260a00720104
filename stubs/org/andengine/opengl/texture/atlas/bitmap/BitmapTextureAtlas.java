/*
 * Stand-in for AndEngine's BitmapTextureAtlas: the texture that regions are cut from. There is no
 * GL here: it holds no pixels.
 */
package org.andengine.opengl.texture.atlas.bitmap;

public class BitmapTextureAtlas {

	public BitmapTextureAtlas(final int pWidth, final int pHeight) {
	}
}
