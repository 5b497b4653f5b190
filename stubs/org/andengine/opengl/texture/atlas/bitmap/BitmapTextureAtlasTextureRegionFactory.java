// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: reads each image's size from its asset.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		if (pAssetBasePath.endsWith("/") || pAssetBasePath.length() == 0) sAssetBasePath = pAssetBasePath;
		else throw new IllegalArgumentException("pAssetBasePath must end with '/' or be length zero.");
	}

	public static TextureRegion createFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pX, int pY) {
		return createFromAsset(pAtlas, pContext.getAssets(), pAssetPath, pX, pY);
	}

	public static TextureRegion createFromAsset(BitmapTextureAtlas pAtlas, AssetManager pAssetManager, String pAssetPath, int pX, int pY) {
		int[] size = place(pAtlas, pAssetManager, pAssetPath, pX, pY);
		return new TextureRegion(pAtlas, pX, pY, size[0], size[1]);
	}

	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pX, int pY, int pTileColumns, int pTileRows) {
		return createTiledFromAsset(pAtlas, pContext.getAssets(), pAssetPath, pX, pY, pTileColumns, pTileRows);
	}

	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pAtlas, AssetManager pAssetManager, String pAssetPath, int pX, int pY, int pTileColumns, int pTileRows) {
		int[] size = place(pAtlas, pAssetManager, pAssetPath, pX, pY);
		return new TiledTextureRegion(pAtlas, pX, pY, size[0], size[1], pTileColumns, pTileRows);
	}

	private static int[] place(BitmapTextureAtlas pAtlas, AssetManager pAssetManager, String pAssetPath, int pX, int pY) {
		String path = sAssetBasePath + pAssetPath;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try {
			InputStream in = pAssetManager.open(path);
			try {
				BitmapFactory.decodeStream(in, null, options);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new IllegalArgumentException("Failed loading Bitmap asset: " + path, e);
		}
		if (options.outWidth <= 0 || options.outHeight <= 0) throw new IllegalArgumentException("Not a readable image: " + path);
		pAtlas.addTextureAtlasSource(path, pX, pY, options.outWidth, options.outHeight);
		return new int[] { options.outWidth, options.outHeight };
	}
}
