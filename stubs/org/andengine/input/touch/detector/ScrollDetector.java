// Stand-in for AndEngine's ScrollDetector: after a move beyond the trigger distance, reports scroll
// distances (in TouchEvent coordinates) until the pointer goes up.
package org.andengine.input.touch.detector;

import org.andengine.input.touch.TouchEvent;

public class ScrollDetector {
	private static final float TRIGGER_SCROLL_MINIMUM_DISTANCE_DEFAULT = 10;
	private static final int INVALID_POINTER_ID = -1;

	public interface IScrollDetectorListener {
		void onScrollStarted(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY);

		void onScroll(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY);

		void onScrollFinished(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY);
	}

	private final IScrollDetectorListener mScrollDetectorListener;
	private int mPointerID = INVALID_POINTER_ID;
	private boolean mTriggering;
	private float mLastX, mLastY;

	public ScrollDetector(IScrollDetectorListener pScrollDetectorListener) {
		mScrollDetectorListener = pScrollDetectorListener;
	}

	protected float getX(TouchEvent pTouchEvent) { return pTouchEvent.getX(); }
	protected float getY(TouchEvent pTouchEvent) { return pTouchEvent.getY(); }

	public boolean onTouchEvent(TouchEvent pSceneTouchEvent) {
		float x = getX(pSceneTouchEvent), y = getY(pSceneTouchEvent);
		int pointerID = pSceneTouchEvent.getPointerID();
		switch (pSceneTouchEvent.getAction()) {
		case TouchEvent.ACTION_DOWN:
			prepare(pointerID, x, y);
			return true;
		case TouchEvent.ACTION_MOVE:
			if (mPointerID == INVALID_POINTER_ID) prepare(pointerID, x, y);
			if (pointerID != mPointerID) return false;
			float dx = x - mLastX, dy = y - mLastY;
			if (mTriggering) {
				mScrollDetectorListener.onScroll(this, pointerID, dx, dy);
			} else if (Math.abs(dx) > TRIGGER_SCROLL_MINIMUM_DISTANCE_DEFAULT || Math.abs(dy) > TRIGGER_SCROLL_MINIMUM_DISTANCE_DEFAULT) {
				mTriggering = true;
				mScrollDetectorListener.onScrollStarted(this, pointerID, dx, dy);
			} else {
				return true;
			}
			mLastX = x;
			mLastY = y;
			return true;
		case TouchEvent.ACTION_UP:
		case TouchEvent.ACTION_CANCEL:
			if (pointerID != mPointerID) return false;
			if (mTriggering) mScrollDetectorListener.onScrollFinished(this, pointerID, x - mLastX, y - mLastY);
			mTriggering = false;
			mPointerID = INVALID_POINTER_ID;
			return true;
		default:
			return false;
		}
	}

	private void prepare(int pPointerID, float pX, float pY) {
		mPointerID = pPointerID;
		mTriggering = false;
		mLastX = pX;
		mLastY = pY;
	}
}
