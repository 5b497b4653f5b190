// Stand-in for AndEngine's Music: tracks play state only, no audio output.
package org.andengine.audio.music;

public class Music {
	private final MusicManager mMusicManager;
	private final String mAssetPath;
	private boolean mPlaying, mLooping, mReleased;

	Music(MusicManager pMusicManager, String pAssetPath) {
		mMusicManager = pMusicManager;
		mAssetPath = pAssetPath;
		pMusicManager.add(this);
	}

	private void assertNotReleased() {
		// Throws IllegalStateException here; AndEngine's Music throws its MusicReleasedException
		// instead.
		if (mReleased) throw new IllegalStateException("Music released: " + mAssetPath);
	}

	public void play() { assertNotReleased(); mPlaying = true; }
	public void resume() { assertNotReleased(); mPlaying = true; }
	public void pause() { assertNotReleased(); mPlaying = false; }
	public void stop() { assertNotReleased(); mPlaying = false; }
	public boolean isPlaying() { return mPlaying; }
	public void setLooping(boolean pLooping) { assertNotReleased(); mLooping = pLooping; }
	public boolean isLooping() { return mLooping; }

	public void release() {
		if (!mReleased) { mPlaying = false; mReleased = true; mMusicManager.remove(this); }
	}
}
