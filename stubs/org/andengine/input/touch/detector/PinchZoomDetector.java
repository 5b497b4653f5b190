// Stand-in for AndEngine's PinchZoomDetector: the zoom factor is the distance between the first two
// pointers over their distance when the second went down.
package org.andengine.input.touch.detector;

import android.view.MotionEvent;

import org.andengine.input.touch.TouchEvent;

public class PinchZoomDetector {
	private static final float TRIGGER_PINCHZOOM_MINIMUM_DISTANCE_DEFAULT = 10;

	public interface IPinchZoomDetectorListener {
		void onPinchZoomStarted(PinchZoomDetector pPinchZoomDetector, TouchEvent pSceneTouchEvent);

		void onPinchZoom(PinchZoomDetector pPinchZoomDetector, TouchEvent pTouchEvent, float pZoomFactor);

		void onPinchZoomFinished(PinchZoomDetector pPinchZoomDetector, TouchEvent pTouchEvent, float pZoomFactor);
	}

	private final IPinchZoomDetectorListener mPinchZoomDetectorListener;
	private float mInitialDistance, mCurrentDistance;
	private boolean mZooming;

	public PinchZoomDetector(IPinchZoomDetectorListener pPinchZoomDetectorListener) {
		mPinchZoomDetectorListener = pPinchZoomDetectorListener;
	}

	public boolean isZooming() { return mZooming; }

	private float getZoomFactor() { return mCurrentDistance / mInitialDistance; }

	public boolean onTouchEvent(TouchEvent pSceneTouchEvent) {
		MotionEvent motionEvent = pSceneTouchEvent.getMotionEvent();
		switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_POINTER_DOWN:
			if (!mZooming && motionEvent.getPointerCount() >= 2) {
				mInitialDistance = mCurrentDistance = distance(motionEvent);
				if (mInitialDistance > TRIGGER_PINCHZOOM_MINIMUM_DISTANCE_DEFAULT) {
					mZooming = true;
					mPinchZoomDetectorListener.onPinchZoomStarted(this, pSceneTouchEvent);
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (mZooming && motionEvent.getPointerCount() >= 2) {
				mCurrentDistance = distance(motionEvent);
				mPinchZoomDetectorListener.onPinchZoom(this, pSceneTouchEvent, getZoomFactor());
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (mZooming) {
				mZooming = false;
				mPinchZoomDetectorListener.onPinchZoomFinished(this, pSceneTouchEvent, getZoomFactor());
			}
			break;
		}
		return true;
	}

	private static float distance(MotionEvent pMotionEvent) {
		float dx = pMotionEvent.getX(0) - pMotionEvent.getX(1), dy = pMotionEvent.getY(0) - pMotionEvent.getY(1);
		return (float) Math.sqrt(dx * dx + dy * dy);
	}
}
