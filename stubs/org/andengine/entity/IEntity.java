// Stand-in for AndEngine's IEntity.
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public interface IEntity {
	boolean hasParent();
	IEntity getParent();
	void attachChild(IEntity pEntity) throws IllegalStateException;
	boolean detachChild(IEntity pEntity);
	boolean detachSelf();
	void detachChildren();
	int getChildCount();
	IEntity getChildByIndex(int pIndex);
	void onAttached();
	void onDetached();
	void onUpdate(float pSecondsElapsed);

	float getX();
	float getY();
	void setX(float pX);
	void setY(float pY);
	void setPosition(float pX, float pY);
	float getRotation();
	void setRotation(float pRotation);
	void setRotationCenter(float pRotationCenterX, float pRotationCenterY);
	float getScaleX();
	float getScaleY();
	void setScale(float pScale);
	void setScaleCenter(float pScaleCenterX, float pScaleCenterY);
	float getAlpha();
	void setAlpha(float pAlpha);
	boolean isVisible();
	void setVisible(boolean pVisible);

	void registerUpdateHandler(IUpdateHandler pUpdateHandler);
	boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler);
	void registerEntityModifier(IEntityModifier pEntityModifier);
	boolean unregisterEntityModifier(IEntityModifier pEntityModifier);
	void clearEntityModifiers();

	float[] getSceneCenterCoordinates();
	float[] convertLocalToSceneCoordinates(float pX, float pY);
	float[] convertSceneToLocalCoordinates(float pX, float pY);
}
