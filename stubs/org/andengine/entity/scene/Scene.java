// Stand-in for AndEngine's Scene: touch areas, scene touch listener, bindings and child scenes. Nothing is drawn.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.HashMap;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private final HashMap<Integer, ITouchArea> mTouchAreaBindings = new HashMap<Integer, ITouchArea>();
	private final HashMap<Integer, IOnSceneTouchListener> mOnSceneTouchListenerBindings = new HashMap<Integer, IOnSceneTouchListener>();
	private IOnSceneTouchListener mOnSceneTouchListener;
	private boolean mTouchAreaBindingOnActionDownEnabled, mTouchAreaBindingOnActionMoveEnabled;
	private boolean mOnSceneTouchListenerBindingOnActionDownEnabled;
	private boolean mOnAreaTouchTraversalBackToFront = true;
	private boolean mBackgroundEnabled = true;

	private Scene mParentScene, mChildScene;
	private boolean mChildSceneModalDraw, mChildSceneModalUpdate, mChildSceneModalTouch;

	public void registerTouchArea(ITouchArea pTouchArea) { mTouchAreas.add(pTouchArea); }

	public boolean unregisterTouchArea(ITouchArea pTouchArea) {
		mTouchAreaBindings.values().remove(pTouchArea);
		return mTouchAreas.remove(pTouchArea);
	}

	public void clearTouchAreas() { mTouchAreas.clear(); mTouchAreaBindings.clear(); }
	public ArrayList<ITouchArea> getTouchAreas() { return mTouchAreas; }

	public void setOnSceneTouchListener(IOnSceneTouchListener pListener) { mOnSceneTouchListener = pListener; }
	public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) { mTouchAreaBindingOnActionDownEnabled = pEnabled; if (!pEnabled) mTouchAreaBindings.clear(); }
	public void setTouchAreaBindingOnActionMoveEnabled(boolean pEnabled) { mTouchAreaBindingOnActionMoveEnabled = pEnabled; if (!pEnabled) mTouchAreaBindings.clear(); }
	public void setOnSceneTouchListenerBindingOnActionDownEnabled(boolean pEnabled) { mOnSceneTouchListenerBindingOnActionDownEnabled = pEnabled; if (!pEnabled) mOnSceneTouchListenerBindings.clear(); }
	public void setOnAreaTouchTraversalBackToFront() { mOnAreaTouchTraversalBackToFront = true; }
	public void setOnAreaTouchTraversalFrontToBack() { mOnAreaTouchTraversalBackToFront = false; }
	/**
	 * The flag is stored but changes nothing here, as this scene has no background; AndEngine's
	 * Scene uses it to decide whether its background is updated and drawn.
	 */
	public void setBackgroundEnabled(boolean pEnabled) { mBackgroundEnabled = pEnabled; }

	// ---- child scenes ----
	public Scene getChildScene() { return mChildScene; }

	public void setChildScene(Scene pChildScene) {
		setChildScene(pChildScene, false, false, false);
	}

	public void setChildScene(Scene pChildScene, boolean pModalDraw, boolean pModalUpdate, boolean pModalTouch) {
		pChildScene.mParentScene = this;
		mChildScene = pChildScene;
		mChildSceneModalDraw = pModalDraw;
		mChildSceneModalUpdate = pModalUpdate;
		mChildSceneModalTouch = pModalTouch;
	}

	public void clearChildScene() { mChildScene = null; }

	public void back() {
		clearChildScene();
		if (mParentScene != null) {
			mParentScene.clearChildScene();
			mParentScene = null;
		}
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		Scene childScene = mChildScene;
		if (childScene == null || !mChildSceneModalUpdate) super.onManagedUpdate(pSecondsElapsed);
		if (childScene != null) childScene.onUpdate(pSecondsElapsed);
	}

	@Override
	protected void onManagedDraw() {
		Scene childScene = mChildScene;
		if (childScene == null || !mChildSceneModalDraw) super.onManagedDraw();
		if (childScene != null) childScene.onDraw();
	}

	// ---- touch ----
	/** Bound listener/area first (after a down), then the child scene, then the touch areas, then the scene touch listener. */
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		int pointerID = pSceneTouchEvent.getPointerID();
		boolean down = pSceneTouchEvent.isActionDown();
		boolean end = pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel();
		if (!down) {
			if (mOnSceneTouchListenerBindingOnActionDownEnabled) {
				IOnSceneTouchListener listener = end ? mOnSceneTouchListenerBindings.remove(pointerID) : mOnSceneTouchListenerBindings.get(pointerID);
				if (listener != null && listener.onSceneTouchEvent(this, pSceneTouchEvent)) return true;
			}
			if (mTouchAreaBindingOnActionDownEnabled) {
				ITouchArea area = end ? mTouchAreaBindings.remove(pointerID) : mTouchAreaBindings.get(pointerID);
				if (area != null && onAreaTouchEvent(pSceneTouchEvent, area)) return true;
			}
		}
		Scene childScene = mChildScene;
		if (childScene != null) {
			if (childScene.onSceneTouchEvent(pSceneTouchEvent)) return true;
			if (mChildSceneModalTouch) return false;
		}
		float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
		int count = mTouchAreas.size();
		for (int n = 0; n < count; n++) {
			int index = mOnAreaTouchTraversalBackToFront ? n : count - 1 - n;
			if (index >= mTouchAreas.size()) continue;
			ITouchArea area = mTouchAreas.get(index);
			if (area.contains(x, y) && onAreaTouchEvent(pSceneTouchEvent, area)) {
				if (mTouchAreaBindingOnActionDownEnabled && down
						|| mTouchAreaBindingOnActionMoveEnabled && pSceneTouchEvent.isActionMove()) {
					mTouchAreaBindings.put(pointerID, area);
				}
				return true;
			}
		}
		if (mOnSceneTouchListener != null) {
			if (mOnSceneTouchListenerBindingOnActionDownEnabled && down) mOnSceneTouchListenerBindings.put(pointerID, mOnSceneTouchListener);
			return mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
		}
		return false;
	}

	private boolean onAreaTouchEvent(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea) {
		float[] local = pTouchArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		return pTouchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
	}
}
