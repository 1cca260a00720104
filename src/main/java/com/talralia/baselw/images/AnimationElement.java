/*
 * Shows one animation of an AnimationCollection as an AnimatedSprite. The subclass sets
 * mAnimationCollection. loadAnimationResource then packs the frames of the size picked for the
 * camera width side by side into one atlas. createElement builds the sprite at the subclass's
 * position, size and layer, and addElementToScene attaches it.
 */
package com.talralia.baselw.images;

import android.content.Context;
import android.os.Handler;

import com.talralia.baselw.settings.ScreenSettings;

import org.andengine.engine.Engine;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * One animation of an AnimationCollection as an animated sprite of the scene, its frames side by
 * side in one atlas, in the size that fits the screen.
 */
public abstract class AnimationElement implements IGraphicalElement {

	protected Context mContext;
	protected Engine mEngine;
	protected ScreenSettings mScreenSettings;
	protected int mLayer;
	/**
	 * The subclass must set this before loadAnimationResource reads it, and the key's list must
	 * exist and be non-empty, or the lookup throws.
	 */
	protected AnimationCollection mAnimationCollection;
	protected BitmapTextureAtlas mTextureAtlas;
	protected ITextureRegion[] mTextureRegion;
	protected AnimatedSprite mSprite;

	public AnimationElement(Context context, Engine engine, ScreenSettings screenSettings, Handler sceneHandler, int layer) {
		mContext = context;
		mEngine = engine;
		mScreenSettings = screenSettings;
		mLayer = layer;
	}

	protected void loadAnimationResource(int key) {
		Animation animation = mAnimationCollection.getAnimation(key, mScreenSettings.getCameraWidth());
		String[] frames = animation.getFrames();
		int frameWidth = (int) animation.getWidth();
		// Frame i sits at x = i × frameWidth. For example, four 100×150 frames give a 400×150
		// atlas, with the third frame at x 200. Sizes are truncated to whole pixels.
		mTextureAtlas = new BitmapTextureAtlas(frameWidth * frames.length, (int) animation.getHeight());
		mTextureRegion = new ITextureRegion[frames.length];
		for (int i = 0; i < frames.length; i++)
			mTextureRegion[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTextureAtlas, mContext, frames[i], i * frameWidth, 0);
	}

	protected void createElement(TiledTextureRegion region) {
		// The sprite is built at the origin and then moved, so getX and getY run after it exists.
		// The z index places it among its siblings once the scene sorts its children.
		mSprite = new AnimatedSprite(0, 0, getWidth(), getHeight(), region, mEngine.getVertexBufferObjectManager());
		mSprite.setPosition(getX(), getY());
		mSprite.setZIndex(mLayer);
	}

	protected void addElementToScene() {
		// The engine must already hold a scene, and createElement must have run.
		mEngine.getScene().attachChild(mSprite);
	}

	protected abstract int getX();

	protected abstract int getY();

	protected abstract int getWidth();

	protected abstract int getHeight();
}
