/*
 * A sprite that can be dragged and pinch-scaled on the activity's decorationSceneFemale. The
 * constructor creates a PinchZoomDetector only when multitouch is supported and leaves it null
 * otherwise. onAttached registers the sprite for touch only if it is moveable and has a detector,
 * and onDetached unregisters it. Each touch goes to the detector first: while a pinch is in
 * progress, dragging is blocked until the next ACTION_UP, and otherwise moves recenter the sprite
 * under the finger.
 */
package com.melvomex.dressup.teacher;

import android.util.Log;
import android.view.MotionEvent;

import org.andengine.entity.sprite.CustomSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.controller.MultiTouch;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AddedItems extends CustomSprite  implements PinchZoomDetector.IPinchZoomDetectorListener{

	 private PinchZoomDetector mPinchZoomDetector;
	 /**
	  * Set when a pinch is detected and cleared on ACTION_UP, so a pinch cannot turn into a drag
	  * partway through the gesture.
	  */
	 public boolean DontMove=false;

	boolean mMoveable,isPositionsLocked;
 
	DecorationActivity mycxt;


	
	public AddedItems(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pSpriteVertexBufferObject,
			boolean isMoveable, DecorationActivity cxt) {
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		mMoveable = isMoveable;
		mycxt = cxt;
		this.setScaleCenter(this.getWidthScaled() / 2,
				this.getHeightScaled() / 2);
		if (MultiTouch.isSupported(cxt)) {
            try {
				mPinchZoomDetector= new PinchZoomDetector(this);
			} 
            catch (final Exception e) {
                // MultiTouch is not properly supported
            	mPinchZoomDetector = null;
			}
        } else {
			
			mPinchZoomDetector=null;
        }

	
		
	}

	public void onAttached() {

		if (mMoveable && mPinchZoomDetector!=null) {
			mycxt.decorationSceneFemale.registerTouchArea(this);
		}
		// Settings.showPinch works as a one-shot flag, so only the first moveable item attached
		// shows the pinch hint.
		if (Settings.showPinch && mMoveable) {
			Settings.showPinch = false;
			mycxt.decorationSceneFemale.showPinch(this);
		}
		super.onAttached();
	}

	public void onDetached() {
		mycxt.decorationSceneFemale.unregisterTouchArea(this);
		super.onDetached();
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
		if(mPinchZoomDetector!=null){

		
		this.mPinchZoomDetector.onTouchEvent(pSceneTouchEvent);
		
		// Any touch that reaches the detector during a pinch removes the hint animation;
		// exceptions from that removal are ignored.
		if(this.mPinchZoomDetector.isZooming()) {
			DontMove=true;
			
			try{
				mycxt.decorationSceneFemale.pinchAnim.detachSelf();
				
			}catch(Exception r){}
		}
		else{
		// setPosition places the top-left corner, so half the size is subtracted to center the
		// sprite on the finger. Touches at scene Y 320 or less never move it.
		if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_MOVE
				&& pSceneTouchEvent.getY() > 320 && !DontMove) {
			try{
				mycxt.decorationSceneFemale.pinchAnim.detachSelf();
				
			}catch(Exception r){}
			synchronized (this) {
				this.setPosition(
						pSceneTouchEvent.getX() - (getWidth() / 2),
						pSceneTouchEvent.getY() - (getHeight() / 2));
				return true;

			}
		}
		else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
			DontMove=false;
		}
		
		
		}
		
		}
		else{
			try{
				mycxt.decorationSceneFemale.pinchAnim.detachSelf();
				
			}catch(Exception r){}
		}
		// A handled drag move returns true above; every other case falls through to false.
		return false;
	}

	 @Override
	    public void onPinchZoomStarted(final PinchZoomDetector pPinchZoomDetector, final TouchEvent pTouchEvent) {
	    }

	    @Override
	    public void onPinchZoom(final PinchZoomDetector pPinchZoomDetector, final TouchEvent pTouchEvent, final float pZoomFactor) {
	        
	        if (pZoomFactor != 1.0f) {
	        	Log.d("Value", " "+pZoomFactor);
	        	
	        	// The zoom factor is applied as an absolute scale, not multiplied onto the current
	        	// one. A factor of 1.8 is ignored and leaves the last accepted scale in place.
	        	if(pZoomFactor>=0.5&&pZoomFactor<=1.5){
	        		synchronized (this) {
	        			this.setScale(pZoomFactor);
						this.setScaleCenter(this.getWidth() / 2,
								this.getHeight() / 2);
					}
	        		
					
	        	}
			}
	       
	    }

	    @Override
	    public void onPinchZoomFinished(final PinchZoomDetector pPinchZoomDetector, final TouchEvent pTouchEvent, final  float pZoomFactor) {
	    }


}
