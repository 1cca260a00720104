package com.talralia.baselw.images;

import android.content.Context;
import android.os.Handler;

import com.talralia.baselw.settings.ScreenSettings;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;

/**
 * One picture of an ImageCollection as a sprite of the scene, in the size that fits the screen.
 */
public abstract class ImageElement implements IGraphicalElement {

	protected Context mContext;
	protected Engine mEngine;
	protected ScreenSettings mScreenSettings;
	protected int mLayer;
	protected ImageCollection mImageCollection;
	protected BitmapTextureAtlas mTextureAtlas;
	protected ITextureRegion mTextureRegion;
	protected Sprite mSprite;
	private Image mImage;

	public ImageElement(Context context, Engine engine, ScreenSettings screenSettings, Handler sceneHandler, int layer) {
		mContext = context;
		mEngine = engine;
		mScreenSettings = screenSettings;
		mLayer = layer;
	}

	protected void loadElementResources(int key) {
		mImage = mImageCollection.getImage(key, mScreenSettings.getCameraWidth());
		mTextureAtlas = new BitmapTextureAtlas((int) mImage.getWidth(), (int) mImage.getHeight());
		mTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTextureAtlas, mContext, mImage.getName(), 0, 0);
	}

	/**
	 * The sprite is placed after it exists, since getY may read it.
	 */
	protected void createElement(final boolean dither) {
		mSprite = new Sprite(0, 0, getWidth(), getHeight(), mTextureRegion, mEngine.getVertexBufferObjectManager()) {
			@Override
			protected void preDraw(final GLState pGLState, final Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				if (dither)
					pGLState.enableDither();
			}
		};
		mSprite.setPosition(getX(), getY());
		mSprite.setZIndex(mLayer);
	}

	protected void addElementToScene() {
		mEngine.getScene().attachChild(mSprite);
	}

	protected void removeElement() {
		mSprite.detachSelf();
	}

	/**
	 * The width that keeps the loaded image's proportions at getHeight().
	 */
	protected int getWidthProportional() {
		return (int) (getHeight() * mImage.getWidth() / mImage.getHeight());
	}

	/**
	 * The height that keeps the loaded image's proportions at getWidth().
	 */
	protected int getHeightProportional() {
		return (int) (getWidth() * mImage.getHeight() / mImage.getWidth());
	}

	protected abstract int getX();

	protected abstract int getY();

	protected abstract int getWidth();

	protected abstract int getHeight();
}
