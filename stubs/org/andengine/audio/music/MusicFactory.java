// Stand-in for AndEngine's MusicFactory: checks that the asset opens, plays nothing.
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		if (pAssetBasePath.endsWith("/") || pAssetBasePath.length() == 0) sAssetBasePath = pAssetBasePath;
		else throw new IllegalStateException("pAssetBasePath must end with '/' or be length zero.");
	}

	public static Music createMusicFromAsset(MusicManager pMusicManager, Context pContext, String pAssetPath) throws IOException {
		String path = sAssetBasePath + pAssetPath;
		// The asset is opened and closed only; AndEngine prepares a MediaPlayer from it.
		pContext.getAssets().open(path).close();
		return new Music(pMusicManager, path);
	}
}
