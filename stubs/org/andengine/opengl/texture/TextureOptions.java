// Stand-in for AndEngine's TextureOptions (filtering is irrelevant without GL).
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
