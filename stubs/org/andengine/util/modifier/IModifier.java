// Stand-in for AndEngine's IModifier.
package org.andengine.util.modifier;

public interface IModifier<T> {
	/** Advances by at most pSecondsElapsed; returns the seconds actually used. */
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	void reset();

	float getDuration();
}
