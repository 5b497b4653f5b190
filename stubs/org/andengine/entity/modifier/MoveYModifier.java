// Stand-in for AndEngine's MoveYModifier.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveYModifier extends SingleValueSpanEntityModifier {
	public MoveYModifier(float pDuration, float pFromValue, float pToValue, IEntityModifierListener pListener) {
		super(pDuration, pFromValue, pToValue, pListener, null);
	}

	public MoveYModifier(float pDuration, float pFromValue, float pToValue, IEntityModifierListener pListener, IEaseFunction pEaseFunction) {
		super(pDuration, pFromValue, pToValue, pListener, pEaseFunction);
	}

	@Override
	protected void onSetValue(IEntity pItem, float pValue) {
		pItem.setY(pValue);
	}
}
