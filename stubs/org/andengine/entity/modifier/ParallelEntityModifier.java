// Stand-in for AndEngine's ParallelEntityModifier: runs its modifiers side by side until all are finished.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ParallelEntityModifier extends EntityModifier {
	private final IEntityModifier[] mModifiers;

	/**
	 * No modifiers at all is accepted here; AndEngine's ParallelEntityModifier throws
	 * IllegalArgumentException when given none.
	 */
	public ParallelEntityModifier(IEntityModifier... pModifiers) {
		super(null);
		mModifiers = pModifiers;
	}

	@Override
	public float getDuration() {
		float duration = 0;
		for (IEntityModifier modifier : mModifiers) duration = Math.max(duration, modifier.getDuration());
		return duration;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (mFinished) return 0;
		if (!mStarted) onModifierStarted(pItem);
		float used = 0;
		boolean allFinished = true;
		for (IEntityModifier modifier : mModifiers) {
			used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pItem));
			allFinished &= modifier.isFinished();
		}
		if (allFinished) onModifierFinished(pItem);
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		for (IEntityModifier modifier : mModifiers) modifier.reset();
	}
}
