// Stand-in for AndEngine's SurfaceScrollDetector: a ScrollDetector on the MotionEvent's surface coordinates.
package org.andengine.input.touch.detector;

import org.andengine.input.touch.TouchEvent;

public class SurfaceScrollDetector extends ScrollDetector {
	public SurfaceScrollDetector(IScrollDetectorListener pScrollDetectorListener) {
		super(pScrollDetectorListener);
	}

	@Override
	protected float getX(TouchEvent pTouchEvent) { return pTouchEvent.getMotionEvent().getX(); }

	@Override
	protected float getY(TouchEvent pTouchEvent) { return pTouchEvent.getMotionEvent().getY(); }
}
