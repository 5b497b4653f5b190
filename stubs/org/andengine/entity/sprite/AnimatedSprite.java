// Stand-in for AndEngine's AnimatedSprite (with TiledSprite's tile index): frames advance on update.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	public static final int LOOP_CONTINUOUS = -1;

	public interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}

	private final TiledTextureRegion mTiledTextureRegion;
	private int mCurrentTileIndex;
	private boolean mAnimationRunning, mAnimationStarted;
	private long mFrameDuration;
	private int mLoopCount, mRemainingLoopCount;
	private float mAnimationMillis;
	private IAnimationListener mAnimationListener;

	public AnimatedSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		mTiledTextureRegion = pTiledTextureRegion;
	}

	public int getTileCount() { return mTiledTextureRegion.getTileCount(); }
	public int getCurrentTileIndex() { return mCurrentTileIndex; }

	public void setCurrentTileIndex(int pCurrentTileIndex) {
		if (pCurrentTileIndex < 0 || pCurrentTileIndex >= getTileCount()) throw new IndexOutOfBoundsException("Tile " + pCurrentTileIndex + " of " + getTileCount());
		mCurrentTileIndex = pCurrentTileIndex;
	}

	public boolean isAnimationRunning() { return mAnimationRunning; }

	public void animate(long pFrameDurationEach) { animate(pFrameDurationEach, true); }
	public void animate(long pFrameDurationEach, boolean pLoop) { animate(pFrameDurationEach, pLoop ? LOOP_CONTINUOUS : 0, null); }

	/**
	 * Every tile shows for the same duration here, in tile order; AndEngine's AnimatedSprite also
	 * has animate overloads that take a duration for each frame and a chosen sequence of frames.
	 */
	public void animate(long pFrameDurationEach, int pLoopCount, IAnimationListener pAnimationListener) {
		mFrameDuration = Math.max(1, pFrameDurationEach);
		mLoopCount = mRemainingLoopCount = pLoopCount;
		mAnimationListener = pAnimationListener;
		mAnimationMillis = 0;
		mAnimationStarted = false;
		mAnimationRunning = true;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (mAnimationRunning) updateAnimation(pSecondsElapsed);
		super.onManagedUpdate(pSecondsElapsed);
	}

	private void updateAnimation(float pSecondsElapsed) {
		IAnimationListener listener = mAnimationListener;
		if (!mAnimationStarted) {
			mAnimationStarted = true;
			mCurrentTileIndex = 0;
			if (listener != null) listener.onAnimationStarted(this, mLoopCount);
		} else {
			mAnimationMillis += pSecondsElapsed * 1000;
		}
		long loopMillis = mFrameDuration * getTileCount();
		while (mAnimationMillis >= loopMillis) {
			if (mLoopCount != LOOP_CONTINUOUS && mRemainingLoopCount == 0) {
				mAnimationRunning = false;
				showFrame(getTileCount() - 1, listener);
				if (listener != null) listener.onAnimationFinished(this);
				return;
			}
			if (mLoopCount != LOOP_CONTINUOUS) mRemainingLoopCount--;
			mAnimationMillis -= loopMillis;
			if (listener != null) listener.onAnimationLoopFinished(this, mRemainingLoopCount, mLoopCount);
		}
		showFrame((int) (mAnimationMillis / mFrameDuration), listener);
	}

	private void showFrame(int pFrame, IAnimationListener pListener) {
		int old = mCurrentTileIndex;
		if (pFrame == old) return;
		mCurrentTileIndex = pFrame;
		if (pListener != null) pListener.onAnimationFrameChanged(this, old, pFrame);
	}
}
