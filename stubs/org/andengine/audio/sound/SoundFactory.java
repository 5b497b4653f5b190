// Stand-in for AndEngine's SoundFactory: checks that the asset opens, plays nothing.
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		if (pAssetBasePath.endsWith("/") || pAssetBasePath.length() == 0) sAssetBasePath = pAssetBasePath;
		else throw new IllegalStateException("pAssetBasePath must end with '/' or be length zero.");
	}

	public static Sound createSoundFromAsset(SoundManager pSoundManager, Context pContext, String pAssetPath) throws IOException {
		// Only opens the asset; AndEngine loads it into a SoundPool.
		pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		return new Sound(pSoundManager);
	}
}
