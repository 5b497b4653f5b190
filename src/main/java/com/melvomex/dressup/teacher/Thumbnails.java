/*
 * Thumbnail sprite for one selectable item in the female decoration scene: a tap applies that
 * item's texture through the scene, or opens the store activity when the item is locked and
 * carries a lock badge.
 */
package com.melvomex.dressup.teacher;

import android.content.Intent;
import android.util.Log;

import com.melvomex.store.StoreActivity;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;

public class Thumbnails extends Sprite {
	DecorationSceneFemale myCxt;
	int myName;
	public Thumbnails(float pX, float pY, TextureRegion pTextureRegion,
			DecorationSceneFemale cxt,int name,int lockCharType,boolean locked)
			 {
		super(pX, pY, pTextureRegion, cxt.myCxt.getVertexBufferObjectManager());
		this.myCxt=cxt;
		this.myName=name;
		// items beyond the free range stay locked unless everything is unlocked
		if((name>lockCharType)&&(!locked))
		{
			// Example: with lockCharType 3, name 5 and locked false, the item gets a 40x40 lock
			// badge at (0, 20) inside the thumbnail; name 3 or lower is never locked, and passing
			// locked true unlocks every item.
			this.locked=true;
			myLock = new Sprite(0, 0,myCxt.get_sprite(128, 128,
					"lock.png"), cxt.myCxt.getVertexBufferObjectManager());
			myLock.setSize(myCxt.getX(40), myCxt.getY(40));
			myLock.setPosition(myCxt.getX(0), myCxt.getY(20));
			this.attachChild(myLock);
		}

	}
	boolean locked;
	Sprite myLock;
	@Override
	public void onAttached() {
		// Touch registration follows attachment, so a thumbnail removed from the scene stops
		// receiving touches.
		myCxt.registerTouchArea(this);
		Log.d("Touch", "registoring");
		super.onAttached();
	}

	@Override
	public void onDetached() {
		myCxt.unregisterTouchArea(this);
		Log.d("Touch", "Unregistoring");
		super.onDetached();
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {

		// Acting only on ACTION_UP makes one tap trigger a single action, not one per down or move
		// event.
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
			// locked items open the store, unlocked ones are applied
				if(locked)
				{
				
					myCxt.myCxt.startActivity(new Intent(myCxt.myCxt,StoreActivity.class));
				}else
				{
					myCxt.changeTexture(this.myName);
				}
		}
		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
				pTouchAreaLocalY);
	}

}
