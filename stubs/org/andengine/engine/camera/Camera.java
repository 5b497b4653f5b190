// Stand-in for AndEngine's Camera: a rectangle of the scene, optionally chasing an entity.
package org.andengine.engine.camera;

import org.andengine.entity.IEntity;

public class Camera {
	protected float mCenterX, mCenterY;
	protected final float mWidth, mHeight;
	private IEntity mChaseEntity;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
		mCenterX = pX + pWidth / 2;
		mCenterY = pY + pHeight / 2;
	}

	public float getWidth() { return mWidth / getZoomFactor(); }
	public float getHeight() { return mHeight / getZoomFactor(); }
	public float getCenterX() { return mCenterX; }
	public float getCenterY() { return mCenterY; }
	public float getXMin() { return mCenterX - getWidth() / 2; }
	public float getYMin() { return mCenterY - getHeight() / 2; }

	/**
	 * Always 1 in this stub; in AndEngine only ZoomCamera, which SmoothCamera extends, has a zoom
	 * factor.
	 */
	public float getZoomFactor() { return 1; }

	public void setCenter(float pCenterX, float pCenterY) {
		mCenterX = pCenterX;
		mCenterY = pCenterY;
	}

	public void setChaseEntity(IEntity pChaseEntity) { mChaseEntity = pChaseEntity; }
	public IEntity getChaseEntity() { return mChaseEntity; }

	public void onUpdate(float pSecondsElapsed) {
		if (mChaseEntity != null) {
			float[] center = mChaseEntity.getSceneCenterCoordinates();
			setCenter(center[0], center[1]);
		}
	}

	/** Surface (view) pixels to scene coordinates; a view with no size yet gives camera units as they are. */
	public float[] convertSurfaceToSceneCoordinates(float pX, float pY, int pSurfaceWidth, int pSurfaceHeight) {
		float x = pSurfaceWidth > 0 ? pX * mWidth / pSurfaceWidth : pX;
		float y = pSurfaceHeight > 0 ? pY * mHeight / pSurfaceHeight : pY;
		return new float[] { getXMin() + x / getZoomFactor(), getYMin() + y / getZoomFactor() };
	}
}
