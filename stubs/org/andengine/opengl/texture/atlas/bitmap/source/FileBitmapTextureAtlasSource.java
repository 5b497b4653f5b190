// Stand-in for AndEngine's FileBitmapTextureAtlasSource: an image file with its size read from the file.
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.graphics.BitmapFactory;

import java.io.File;

public class FileBitmapTextureAtlasSource {
	private final File mFile;
	private final int mWidth, mHeight;

	private FileBitmapTextureAtlasSource(File pFile, int pWidth, int pHeight) {
		mFile = pFile;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public static FileBitmapTextureAtlasSource create(File pFile) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(pFile.getPath(), options);
		return new FileBitmapTextureAtlasSource(pFile, Math.max(0, options.outWidth), Math.max(0, options.outHeight));
	}

	public File getFile() { return mFile; }
	public int getTextureWidth() { return mWidth; }
	public int getTextureHeight() { return mHeight; }
}
