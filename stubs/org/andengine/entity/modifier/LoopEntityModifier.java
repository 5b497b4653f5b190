// Stand-in for AndEngine's LoopEntityModifier: repeats a modifier forever.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier extends EntityModifier {
	private final IEntityModifier mModifier;

	public LoopEntityModifier(IEntityModifier pModifier) {
		super(null);
		mModifier = pModifier;
	}

	@Override
	public float getDuration() {
		return Float.POSITIVE_INFINITY;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (!mStarted) onModifierStarted(pItem);
		float remaining = pSecondsElapsed;
		while (remaining > 0) {
			float used = mModifier.onUpdate(remaining, pItem);
			remaining -= used;
			if (mModifier.isFinished()) mModifier.reset();
			if (used == 0) break;
		}
		return pSecondsElapsed - remaining;
	}

	@Override
	public void reset() {
		super.reset();
		mModifier.reset();
	}
}
