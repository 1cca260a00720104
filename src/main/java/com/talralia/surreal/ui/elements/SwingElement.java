/*
 * Shows a looping swing animation whose size and position are fractions of the camera size, and
 * can make it fall off the bottom of the screen. loadResources builds a twelve-frame sequence from
 * seven loaded regions and creates the sprite. startElement attaches the sprite if needed, resets
 * the camera, its modifiers and its position, and starts looping at the speed from settings.
 * dropGirl freezes the frame, moves the sprite straight down while the camera follows it, and logs
 * an analytics event. It does this at most once until startElement clears the flag.
 */
package com.talralia.surreal.ui.elements;

import android.content.Context;
import android.os.Handler;

import com.talralia.baselw.images.Animation;
import com.talralia.baselw.images.AnimationCollection;
import com.talralia.baselw.images.AnimationElement;
import com.talralia.baselw.settings.ScreenSettings;
import com.talralia.surreal.settings.Settings;
import com.talralia.surreal.utils.SMLog;
import com.talralia.surreal.utils.Tracker;

import java.util.ArrayList;
import java.util.Arrays;

import org.andengine.engine.Engine;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.ease.EaseCubicIn;

public class SwingElement extends AnimationElement {

    /**
     * Set by dropGirl so a second call does nothing; only startElement clears it.
     */
    private boolean				isGirlDropped;

    /**
     * Width is camera width times 0.12222222, truncated: a 720-wide camera gives 87.99... and so
     * 87.
     */
    private final float			GIRL_WIDTH_CAMERA_FACTOR  = 0.12222222f;
    /**
     * Equals the 333/88 ratio of the largest frame set, so height keeps the frame shape: a width
     * of 87 gives 329.
     */
    private final float	        GIRL_HEIGHT_WIDTH_FACTOR  = 3.784091f;
    /**
     * Camera 720x1280 gives x = 397 and y = 430, both truncated toward zero.
     */
    private final float			GIRL_X_PROPORTION = 0.55277777f;
    private final float			GIRL_Y_PROPORTION = 0.33671874f;


    private Settings mAppSettings;

    public SwingElement(Context context, Engine pEngine, ScreenSettings screenSettings, Handler handler, Settings settings, int zIndex) {
        super(context, pEngine, screenSettings, handler, zIndex);

        // Swaps in the collection defined below, so the frame lists under key 0 are the ones
        // loaded.
        mAnimationCollection = new SceneAnimationCollection();
        mAppSettings = settings;
    }

    @Override
    public void loadResources(int sceneIndex) {

        loadAnimationResource(0);

        // Swing back and forth: frames 0-3-0, then 4-6-4
        TiledTextureRegion animationRegion = new TiledTextureRegion(mTextureAtlas, mTextureRegion[0],
                mTextureRegion[1],
                mTextureRegion[2],
                mTextureRegion[3],
                mTextureRegion[2],
                mTextureRegion[1],
                mTextureRegion[0],
                mTextureRegion[4],
                mTextureRegion[5],
                mTextureRegion[6],
                mTextureRegion[5],
                mTextureRegion[4]
        );

        createElement(animationRegion);
    }

    @Override
    public void startElement() {
        // Clearing the flag here makes dropGirl work again after a restart.
        isGirlDropped = false;

        // The check keeps a restart from adding the same sprite to the scene twice.
        if (!mSprite.hasParent()) {
            addElementToScene();
        }

        // The camera is reset because dropGirl set it to chase the sprite.
        mEngine.getCamera().reset();
        // Removes any fall path still running from an earlier drop, so it cannot move the sprite
        // away from the reset position.
        mSprite.clearEntityModifiers();
        resetPosition();
        mSprite.setVisible(true);
        // Loops all frames, passing the settings value as the duration of each frame.
        mSprite.animate(mAppSettings.getSwingSpeed());
        SMLog.log("Start Girl Element!");
    }

    @Override
    public void stopElement() {
        // Stops on the frame now showing rather than jumping back to the first.
        mSprite.stopAnimation(mSprite.getCurrentTileIndex());
        mSprite.setVisible(false);
    }

    /**
     * Does nothing if the sprite has not been created yet, or if it has already been dropped since
     * the last start.
     */
    public void dropGirl() {
        if (mSprite != null) {
            if (!isGirlDropped) {
                SMLog.log("Dropping Girl");
                isGirlDropped = true;

                mSprite.stopAnimation(mSprite.getCurrentTileIndex());
                // X stays the same, so the fall is vertical. It ends below the camera's bottom
                // edge by camera width times BOTTOM_WIDTH_CONSTANT.
                PathModifier.Path path = new PathModifier.Path(2).to(mSprite.getX(), mSprite.getY()).to(mSprite.getX(), mScreenSettings.getCameraHeight() + mScreenSettings.getCameraWidth() * BottomElement.BOTTOM_WIDTH_CONSTANT);
                // The fall lasts three seconds. The cubic ease-in starts slowly and speeds up
                // toward the end.
                PathModifier pathModifier = new PathModifier(3f, path, EaseCubicIn.getInstance());
                mSprite.registerEntityModifier(pathModifier);
                // The camera follows the sprite, so the fall stays in view.
                mEngine.getCamera().setChaseEntity(mSprite);
                Tracker.getInstance().trackDropGirl();
            }
        }
    }

    public boolean isGirlDropped() {
        return isGirlDropped;
    }

    /**
     * Hit test against the sprite's area; returns false while the sprite does not exist.
     */
    public boolean girlTouched(float x, float y) {
        if (mSprite != null) {
            return mSprite.contains(x,y);
        }
        else {
            return false;
        }
    }

    @Override
    protected int getHeight() {
        // Uses the already truncated width, so the height is truncated twice.
        return (int)(getWidth()*GIRL_HEIGHT_WIDTH_FACTOR);
    }

    @Override
    protected int getWidth() {
        return (int)(mScreenSettings.getCameraWidth()*GIRL_WIDTH_CAMERA_FACTOR);
    }

    @Override
    protected int getX() {
        return (int)(mScreenSettings.getCameraWidth() *GIRL_X_PROPORTION);
    }

    @Override
    protected int getY() {
        return (int)(mScreenSettings.getCameraHeight() *GIRL_Y_PROPORTION);
    }



    private void resetPosition() {
        mSprite.setPosition(getX(), getY());
    }

    /**
     * Holds four sizes of the same seven frames, each size with its pixel width and height, all
     * stored under key 0.
     */
    private class SceneAnimationCollection extends AnimationCollection {
        public SceneAnimationCollection() {
            ArrayList<Animation> girl = new ArrayList<Animation>(Arrays.asList(
                    //Animation: 0
                    new Animation(new String[]{
                            "frame1x88x333.png",
                            "frame2x88x333.png",
                            "frame3x88x333.png",
                            "frame4x88x333.png",
                            "frame5x88x333.png",
                            "frame6x88x333.png",
                            "frame7x88x333.png"
                    }, 88, 333),
                    //Animation: 1
                    new Animation(new String[]{
                            "frame1x55x208.png",
                            "frame2x55x208.png",
                            "frame3x55x208.png",
                            "frame4x55x208.png",
                            "frame5x55x208.png",
                            "frame6x55x208.png",
                            "frame7x55x208.png"
                    }, 55, 208),
                    //Animation: 2
                    new Animation(new String[]{
                            "frame1x33x125.png",
                            "frame2x33x125.png",
                            "frame3x33x125.png",
                            "frame4x33x125.png",
                            "frame5x33x125.png",
                            "frame6x33x125.png",
                            "frame7x33x125.png"
                    }, 33, 125),
                    //Animation: 3
                    new Animation(new String[]{
                            "frame1x22x83.png",
                            "frame2x22x83.png",
                            "frame3x22x83.png",
                            "frame4x22x83.png",
                            "frame5x22x83.png",
                            "frame6x22x83.png",
                            "frame7x22x83.png"
                    }, 22, 83)
            ));

            mAssets.put(0,girl);
        }
    }
}
