/*
 * An animated button shows tile 1 while pressed and tile 0 on release, and removes its own touch
 * area from the given scene when it is detached.
 */
package com.melvomex.dressup.teacher;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class MyButtons extends AnimatedSprite {
	Scene myCxt;
	public MyButtons(float pX, float pY,
			TiledTextureRegion pTiledTextureRegion, Scene cxt,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		// The scene is kept only so the button can unregister itself on detach.
		myCxt = cxt;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,	float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.getAction()== TouchEvent.ACTION_DOWN) {
			setCurrentTileIndex(1);
		}
		if (pSceneTouchEvent.getAction()== TouchEvent.ACTION_UP) {
			setCurrentTileIndex(0);
		}
		// Delegates to the parent so touch handling beyond the tile swap is unchanged.
		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}
	
	@Override
	public void onAttached() {
		super.onAttached();
	}
	@Override
	public void onDetached() {
		// Without this, the scene would keep delivering touches to a button no longer on screen.
		myCxt.unregisterTouchArea(this);
		super.onDetached();
	}
}
