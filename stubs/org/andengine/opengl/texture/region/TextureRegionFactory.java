// Stand-in for AndEngine's TextureRegionFactory.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.FileBitmapTextureAtlasSource;

public class TextureRegionFactory {
	public static TextureRegion createFromSource(BitmapTextureAtlas pTextureAtlas, FileBitmapTextureAtlasSource pTextureAtlasSource, int pX, int pY, boolean pRotated) {
		int width = pTextureAtlasSource.getTextureWidth(), height = pTextureAtlasSource.getTextureHeight();
		pTextureAtlas.addTextureAtlasSource(pTextureAtlasSource.getFile().getPath(), pX, pY, width, height);
		// pRotated is ignored, unlike AndEngine, which builds a rotated region.
		return new TextureRegion(pTextureAtlas, pX, pY, width, height);
	}
}
