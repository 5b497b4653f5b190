// Stand-in for AndEngine's ScreenCapture: when it is reached in the step's draw pass, writes a blank
// w x h PNG (nothing is rendered) and calls back.
package org.andengine.entity.util;

import android.graphics.Bitmap;

import java.io.FileOutputStream;

import org.andengine.entity.Entity;

public class ScreenCapture extends Entity {
	public interface IScreenCaptureCallback {
		void onScreenCaptured(String pFilePath);

		void onScreenCaptureFailed(String pFilePath, Exception pException);
	}

	private int mWidth, mHeight;
	private String mFilePath;
	private IScreenCaptureCallback mCallback;

	public void capture(int pCaptureWidth, int pCaptureHeight, String pFilePath, IScreenCaptureCallback pCallback) {
		mWidth = pCaptureWidth;
		mHeight = pCaptureHeight;
		mFilePath = pFilePath;
		mCallback = pCallback;
	}

	@Override
	protected void onManagedDraw() {
		IScreenCaptureCallback callback = mCallback;
		if (callback != null) {
			String path = mFilePath;
			mCallback = null;
			try {
				Bitmap bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
				FileOutputStream out = new FileOutputStream(path);
				try {
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				} finally {
					out.close();
				}
			} catch (Exception e) {
				callback.onScreenCaptureFailed(path, e);
				return;
			}
			callback.onScreenCaptured(path);
		}
		super.onManagedDraw();
	}
}
