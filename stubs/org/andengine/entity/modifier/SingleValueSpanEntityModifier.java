// Stand-in for AndEngine's SingleValueSpanEntityModifier: moves one value from a start to an end over a duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class SingleValueSpanEntityModifier extends EntityModifier {
	private final float mDuration, mFromValue, mToValue;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;

	protected SingleValueSpanEntityModifier(float pDuration, float pFromValue, float pToValue, IEntityModifierListener pListener, IEaseFunction pEaseFunction) {
		super(pListener);
		mDuration = pDuration;
		mFromValue = pFromValue;
		mToValue = pToValue;
		mEaseFunction = pEaseFunction;
	}

	protected void onManagedInitialize(IEntity pItem) { }

	protected abstract void onSetValue(IEntity pItem, float pValue);

	@Override
	public float getDuration() { return mDuration; }

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (mFinished) return 0;
		if (!mStarted) {
			onManagedInitialize(pItem);
			onSetValue(pItem, mFromValue);
			onModifierStarted(pItem);
		}
		float used = Math.min(mDuration - mSecondsElapsed, pSecondsElapsed);
		mSecondsElapsed += used;
		float percentage = mDuration == 0 ? 1 : mEaseFunction == null ? mSecondsElapsed / mDuration : mEaseFunction.getPercentage(mSecondsElapsed, mDuration);
		onSetValue(pItem, mFromValue + (mToValue - mFromValue) * percentage);
		if (mSecondsElapsed >= mDuration) {
			mSecondsElapsed = mDuration;
			onModifierFinished(pItem);
		}
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		mSecondsElapsed = 0;
	}
}
