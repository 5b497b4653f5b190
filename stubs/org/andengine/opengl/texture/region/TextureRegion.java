// Stand-in for AndEngine's TextureRegion: a rectangle of a texture.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegion implements ITextureRegion {
	protected final ITexture mTexture;
	protected final float mTextureWidth, mTextureHeight;

	/**
	 * This stub drops X and Y, which AndEngine's TextureRegion stores.
	 */
	public TextureRegion(ITexture pTexture, float pTextureX, float pTextureY, float pTextureWidth, float pTextureHeight) {
		mTexture = pTexture;
		mTextureWidth = pTextureWidth;
		mTextureHeight = pTextureHeight;
	}

	@Override public ITexture getTexture() { return mTexture; }
	@Override public float getWidth() { return mTextureWidth; }
	@Override public float getHeight() { return mTextureHeight; }
}
