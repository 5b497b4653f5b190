// Stand-in for AndEngine's SmoothCamera: centre and zoom move toward their targets at limited speeds.
package org.andengine.engine.camera;

public class SmoothCamera extends Camera {
	private final float mMaxVelocityX, mMaxVelocityY, mMaxZoomFactorChange;
	private float mTargetCenterX, mTargetCenterY;
	private float mZoomFactor = 1, mTargetZoomFactor = 1;

	public SmoothCamera(float pX, float pY, float pWidth, float pHeight, float pMaxVelocityX, float pMaxVelocityY, float pMaxZoomFactorChange) {
		super(pX, pY, pWidth, pHeight);
		mMaxVelocityX = pMaxVelocityX;
		mMaxVelocityY = pMaxVelocityY;
		mMaxZoomFactorChange = pMaxZoomFactorChange;
		mTargetCenterX = getCenterX();
		mTargetCenterY = getCenterY();
	}

	@Override
	public void setCenter(float pCenterX, float pCenterY) {
		mTargetCenterX = pCenterX;
		mTargetCenterY = pCenterY;
	}

	public void setZoomFactor(float pZoomFactor) { mTargetZoomFactor = pZoomFactor; }
	@Override
	public float getZoomFactor() { return mZoomFactor; }
	public float getTargetZoomFactor() { return mTargetZoomFactor; }

	@Override
	public void onUpdate(float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		mCenterX = approach(mCenterX, mTargetCenterX, mMaxVelocityX * pSecondsElapsed);
		mCenterY = approach(mCenterY, mTargetCenterY, mMaxVelocityY * pSecondsElapsed);
		mZoomFactor = approach(mZoomFactor, mTargetZoomFactor, mMaxZoomFactorChange * pSecondsElapsed);
	}

	private static float approach(float pValue, float pTarget, float pMaxStep) {
		float diff = pTarget - pValue;
		return Math.abs(diff) <= pMaxStep ? pTarget : pValue + Math.signum(diff) * pMaxStep;
	}
}
