/*
 * Stand-in for AndEngine's AnimatedSprite: steps through the tiles of its tiled region, one tile
 * every frame duration, looping, while animated. It draws nothing.
 */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {

	private final int mTileCount;
	private int mCurrentTileIndex;
	/** 0 while no animation runs. */
	private long mFrameDurationMillis;
	private float mAnimationMillis;

	public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight, final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
		mTileCount = pTiledTextureRegion.getTileCount();
	}

	/** Starts at the first tile. */
	public void animate(final long pFrameDurationEach) {
		mFrameDurationMillis = pFrameDurationEach;
		mAnimationMillis = 0;
		mCurrentTileIndex = 0;
	}

	public void stopAnimation(final int pTileIndex) {
		mFrameDurationMillis = 0;
		mCurrentTileIndex = pTileIndex;
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (mFrameDurationMillis > 0) {
			mAnimationMillis = (mAnimationMillis + pSecondsElapsed * 1000) % (mFrameDurationMillis * mTileCount);
			mCurrentTileIndex = (int) (mAnimationMillis / mFrameDurationMillis) % mTileCount;
		}
	}
}
