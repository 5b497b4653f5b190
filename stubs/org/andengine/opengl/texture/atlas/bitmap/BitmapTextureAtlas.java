// Stand-in for AndEngine's BitmapTextureAtlas: records which images (asset paths or file paths) it holds and where.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas implements ITexture {
	private final TextureManager mTextureManager;
	private final int mWidth, mHeight;
	private final ArrayList<String> mSourcePaths = new ArrayList<String>();
	private boolean mLoadedToHardware;

	public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, TextureOptions pTextureOptions) {
		mTextureManager = pTextureManager;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override public int getWidth() { return mWidth; }
	@Override public int getHeight() { return mHeight; }
	@Override public boolean isLoadedToHardware() { return mLoadedToHardware; }
	@Override public void setLoadedToHardware(boolean pLoadedToHardware) { mLoadedToHardware = pLoadedToHardware; }
	@Override public void load() { mTextureManager.loadTexture(this); }
	@Override public void unload() { mTextureManager.unloadTexture(this); }

	/** Places an image of the given size; it must lie inside the atlas. */
	public void addTextureAtlasSource(String pSourcePath, int pX, int pY, int pWidth, int pHeight) {
		if (pX < 0 || pY < 0 || pX + pWidth > mWidth || pY + pHeight > mHeight) {
			throw new IllegalArgumentException("Supplied source '" + pSourcePath + "' (" + pWidth + "x" + pHeight + " at " + pX + "," + pY
					+ ") must not exceed bounds of Texture (" + mWidth + "x" + mHeight + ").");
		}
		mSourcePaths.add(pSourcePath);
	}

	public void clearTextureAtlasSources() { mSourcePaths.clear(); }

	/** Test hook: the paths of the images the atlas holds now (asset paths with their base path, or file paths), in the order added. */
	public List<String> getTextureAtlasSourcePaths() { return new ArrayList<String>(mSourcePaths); }
}
