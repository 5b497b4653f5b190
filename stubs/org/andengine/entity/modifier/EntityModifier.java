// Stand-in for AndEngine's EntityModifier: listener and finished state shared by the modifiers.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier {
	private final IEntityModifierListener mListener;
	protected boolean mStarted, mFinished;

	protected EntityModifier(IEntityModifierListener pListener) {
		mListener = pListener;
	}

	@Override
	public boolean isFinished() { return mFinished; }

	protected void onModifierStarted(IEntity pItem) {
		mStarted = true;
		if (mListener != null) mListener.onModifierStarted(this, pItem);
	}

	protected void onModifierFinished(IEntity pItem) {
		mFinished = true;
		if (mListener != null) mListener.onModifierFinished(this, pItem);
	}

	@Override
	public void reset() {
		mStarted = false;
		mFinished = false;
	}
}
