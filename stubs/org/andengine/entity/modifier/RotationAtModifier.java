// Stand-in for AndEngine's RotationAtModifier: rotates about the given centre.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationAtModifier extends SingleValueSpanEntityModifier {
	private final float mRotationCenterX, mRotationCenterY;

	public RotationAtModifier(float pDuration, float pFromRotation, float pToRotation, float pRotationCenterX, float pRotationCenterY, IEntityModifierListener pListener) {
		super(pDuration, pFromRotation, pToRotation, pListener, null);
		mRotationCenterX = pRotationCenterX;
		mRotationCenterY = pRotationCenterY;
	}

	@Override
	protected void onManagedInitialize(IEntity pItem) {
		pItem.setRotationCenter(mRotationCenterX, mRotationCenterY);
	}

	@Override
	protected void onSetValue(IEntity pItem, float pValue) {
		pItem.setRotation(pValue);
	}
}
