// Stand-in for AndEngine's Entity: the scene-graph node (tree, transform, update handlers, modifiers). Nothing is drawn.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {
	private IEntity mParent;
	private final ArrayList<IEntity> mChildren = new ArrayList<IEntity>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	protected float mX, mY;
	protected float mRotation, mRotationCenterX, mRotationCenterY;
	protected float mScaleX = 1, mScaleY = 1, mScaleCenterX, mScaleCenterY;
	protected float mAlpha = 1;
	protected boolean mVisible = true;

	public Entity() {
		this(0, 0);
	}

	public Entity(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	// ---- tree ----
	@Override public boolean hasParent() { return mParent != null; }
	@Override public IEntity getParent() { return mParent; }
	public void setParent(IEntity pEntity) { mParent = pEntity; }

	@Override
	public void attachChild(IEntity pEntity) throws IllegalStateException {
		if (pEntity.hasParent()) throw new IllegalStateException("pEntity already has a parent!");
		mChildren.add(pEntity);
		((Entity) pEntity).setParent(this);
		pEntity.onAttached();
	}

	@Override
	public boolean detachChild(IEntity pEntity) {
		if (!mChildren.remove(pEntity)) return false;
		((Entity) pEntity).setParent(null);
		pEntity.onDetached();
		return true;
	}

	@Override
	public boolean detachSelf() {
		IEntity parent = mParent;
		return parent != null && parent.detachChild(this);
	}

	@Override
	public void detachChildren() {
		ArrayList<IEntity> children = new ArrayList<IEntity>(mChildren);
		mChildren.clear();
		for (IEntity child : children) {
			((Entity) child).setParent(null);
			child.onDetached();
		}
	}

	@Override public int getChildCount() { return mChildren.size(); }
	@Override public IEntity getChildByIndex(int pIndex) { return mChildren.get(pIndex); }
	@Override public void onAttached() { }
	@Override public void onDetached() { }

	// ---- transform ----
	@Override public float getX() { return mX; }
	@Override public float getY() { return mY; }
	@Override public void setX(float pX) { mX = pX; }
	@Override public void setY(float pY) { mY = pY; }
	@Override public void setPosition(float pX, float pY) { mX = pX; mY = pY; }
	@Override public float getRotation() { return mRotation; }
	@Override public void setRotation(float pRotation) { mRotation = pRotation; }
	@Override public void setRotationCenter(float pX, float pY) { mRotationCenterX = pX; mRotationCenterY = pY; }
	@Override public float getScaleX() { return mScaleX; }
	@Override public float getScaleY() { return mScaleY; }
	@Override public void setScale(float pScale) { mScaleX = mScaleY = pScale; }
	@Override public void setScaleCenter(float pX, float pY) { mScaleCenterX = pX; mScaleCenterY = pY; }
	@Override public float getAlpha() { return mAlpha; }
	@Override public void setAlpha(float pAlpha) { mAlpha = pAlpha; }
	@Override public boolean isVisible() { return mVisible; }
	@Override public void setVisible(boolean pVisible) { mVisible = pVisible; }

	/** Local to parent: scale about the scale centre, rotate (degrees, clockwise on screen) about the rotation centre, translate. */
	private void localToParent(float[] pXY) {
		float x = mScaleCenterX + (pXY[0] - mScaleCenterX) * mScaleX;
		float y = mScaleCenterY + (pXY[1] - mScaleCenterY) * mScaleY;
		if (mRotation != 0) {
			double rad = Math.toRadians(mRotation);
			float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
			float dx = x - mRotationCenterX, dy = y - mRotationCenterY;
			x = mRotationCenterX + dx * cos - dy * sin;
			y = mRotationCenterY + dx * sin + dy * cos;
		}
		pXY[0] = x + mX;
		pXY[1] = y + mY;
	}

	private void parentToLocal(float[] pXY) {
		float x = pXY[0] - mX, y = pXY[1] - mY;
		if (mRotation != 0) {
			double rad = Math.toRadians(-mRotation);
			float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
			float dx = x - mRotationCenterX, dy = y - mRotationCenterY;
			x = mRotationCenterX + dx * cos - dy * sin;
			y = mRotationCenterY + dx * sin + dy * cos;
		}
		pXY[0] = mScaleX == 0 ? Float.NaN : mScaleCenterX + (x - mScaleCenterX) / mScaleX;
		pXY[1] = mScaleY == 0 ? Float.NaN : mScaleCenterY + (y - mScaleCenterY) / mScaleY;
	}

	/**
	 * Each call returns a new array here, whereas AndEngine's Entity fills and returns one shared
	 * static array that the next call overwrites.
	 */
	@Override
	public float[] convertLocalToSceneCoordinates(float pX, float pY) {
		float[] xy = { pX, pY };
		for (IEntity entity = this; entity != null; entity = entity.getParent()) ((Entity) entity).localToParent(xy);
		return xy;
	}

	/**
	 * A new array per call again; AndEngine's Entity reuses one static array for this conversion
	 * as well.
	 */
	@Override
	public float[] convertSceneToLocalCoordinates(float pX, float pY) {
		float[] xy = mParent == null ? new float[] { pX, pY } : mParent.convertSceneToLocalCoordinates(pX, pY);
		parentToLocal(xy);
		return xy;
	}

	@Override
	public float[] getSceneCenterCoordinates() {
		return convertLocalToSceneCoordinates(0, 0);
	}

	// ---- update ----
	@Override public void registerUpdateHandler(IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }
	@Override public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler) { return mUpdateHandlers.remove(pUpdateHandler); }
	@Override public void registerEntityModifier(IEntityModifier pEntityModifier) { mEntityModifiers.add(pEntityModifier); }
	@Override public boolean unregisterEntityModifier(IEntityModifier pEntityModifier) { return mEntityModifiers.remove(pEntityModifier); }
	@Override public void clearEntityModifiers() { mEntityModifiers.clear(); }

	@Override
	public void onUpdate(float pSecondsElapsed) {
		onManagedUpdate(pSecondsElapsed);
	}

	/** Update handlers, then entity modifiers (finished ones are unregistered), then the children. */
	protected void onManagedUpdate(float pSecondsElapsed) {
		// Update handlers run before entity modifiers here; AndEngine's Entity updates its entity
		// modifiers first, then its update handlers.
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			if (mUpdateHandlers.contains(handler)) handler.onUpdate(pSecondsElapsed);
		}
		for (IEntityModifier modifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
			if (!mEntityModifiers.contains(modifier)) continue;
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished()) mEntityModifiers.remove(modifier);
		}
		for (IEntity child : new ArrayList<IEntity>(mChildren)) {
			if (child.getParent() == this) child.onUpdate(pSecondsElapsed);
		}
	}

	/** Stands for the draw pass: visits the visible entities in drawing order. */
	public void onDraw() {
		if (mVisible) onManagedDraw();
	}

	protected void onManagedDraw() {
		for (IEntity child : new ArrayList<IEntity>(mChildren)) {
			if (child.getParent() == this) ((Entity) child).onDraw();
		}
	}
}
