// Stand-in for AndEngine's Sound: counts plays, no audio output.
package org.andengine.audio.sound;

import org.andengine.audio.sound.exception.SoundReleasedException;

public class Sound {
	private final SoundManager mSoundManager;
	private int mPlayCount;
	private boolean mReleased;

	Sound(SoundManager pSoundManager) {
		mSoundManager = pSoundManager;
		pSoundManager.add(this);
	}

	public void play() {
		if (mReleased) throw new SoundReleasedException();
		mPlayCount++;
	}

	/** Test hook: how often play() was called. */
	public int getPlayCount() { return mPlayCount; }

	public void release() {
		if (!mReleased) { mReleased = true; mSoundManager.remove(this); }
	}
}
