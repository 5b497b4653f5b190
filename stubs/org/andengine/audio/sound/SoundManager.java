// Stand-in for AndEngine's SoundManager.
package org.andengine.audio.sound;

import java.util.ArrayList;

/**
 * Only a list of sounds lives here; AndEngine's SoundManager also wraps an Android SoundPool.
 */
public class SoundManager {
	private final ArrayList<Sound> mSounds = new ArrayList<Sound>();

	void add(Sound pSound) { mSounds.add(pSound); }
	void remove(Sound pSound) { mSounds.remove(pSound); }

	public void releaseAll() {
		for (Sound sound : new ArrayList<Sound>(mSounds)) sound.release();
	}
}
