// Stand-in for AndEngine's MusicManager.
package org.andengine.audio.music;

import java.util.ArrayList;

public class MusicManager {
	private final ArrayList<Music> mMusics = new ArrayList<Music>();

	void add(Music pMusic) { mMusics.add(pMusic); }
	void remove(Music pMusic) { mMusics.remove(pMusic); }

	public void releaseAll() {
		for (Music music : new ArrayList<Music>(mMusics)) music.release();
	}
}
