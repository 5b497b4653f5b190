// Stand-in for AndEngine's Font: a typeface and size on a texture; no glyphs are rendered.
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class Font {
	private final ITexture mTexture;
	private final float mSize;

	public Font(FontManager pFontManager, ITexture pTexture, Typeface pTypeface, float pSize, boolean pAntiAlias, int pColor) {
		mTexture = pTexture;
		mSize = pSize;
	}

	public ITexture getTexture() { return mTexture; }
	public float getLineHeight() { return mSize; }

	public void load() { mTexture.load(); }
}
