// Stand-in for AndEngine's TextureManager: textures queued for loading are loaded at the engine's next step.
package org.andengine.opengl.texture;

import java.util.ArrayList;

public class TextureManager {
	private final ArrayList<ITexture> mTexturesToBeLoaded = new ArrayList<ITexture>();

	public synchronized boolean loadTexture(ITexture pTexture) {
		if (pTexture.isLoadedToHardware() || mTexturesToBeLoaded.contains(pTexture)) return false;
		mTexturesToBeLoaded.add(pTexture);
		return true;
	}

	public synchronized boolean unloadTexture(ITexture pTexture) {
		boolean queued = mTexturesToBeLoaded.remove(pTexture);
		boolean loaded = pTexture.isLoadedToHardware();
		pTexture.setLoadedToHardware(false);
		return queued || loaded;
	}

	/** Called by the engine's step, standing for the GL thread. */
	public synchronized void updateTextures() {
		for (ITexture texture : mTexturesToBeLoaded) texture.setLoadedToHardware(true);
		mTexturesToBeLoaded.clear();
	}
}
