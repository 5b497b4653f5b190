// Stand-in for the Tenlogix ad SDK: it shows no ad and logs each call; it puts the close button into the ad area,
// and the exit ad closes the activity.
package com.tls.dynamicads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class TenlogixAds {
	static final String TAG = "TenlogixAds";
	public static final int ScreenOrientation_Portrait = 1;

	private TenlogixAds() {
	}

	// The ad area and its close button may still be null here; a screen may hand them on again at each start.
	public static void onCreate(Activity activity, FrameLayout adsLayout, String adPlace, ImageView crossButton) {
		Log.d(TAG, "onCreate " + adPlace + " layout " + adsLayout + " cross " + crossButton);
		if (adsLayout != null && crossButton != null && crossButton.getParent() == null) {
			adsLayout.addView(crossButton);
		}
	}

	public static void enableAds(boolean a, boolean b, boolean c, boolean d, boolean e, boolean f, boolean g,
			boolean h) {
		Log.d(TAG, "enableAds " + a + " " + b + " " + c + " " + d + " " + e + " " + f + " " + g + " " + h);
	}

	public static void initTenlogixAds(Context context, String name, boolean testMode, int orientation) {
		Log.d(TAG, "initTenlogixAds " + name + " " + testMode + " " + orientation);
	}

	public static void onResume(Activity activity) {
		Log.d(TAG, "onResume");
	}

	public static void onPause(Activity activity) {
		Log.d(TAG, "onPause");
	}

	public static void getInterestitial(String adPlace, Activity activity) {
		Log.d(TAG, "getInterestitial " + adPlace);
	}

	// Stands for the exit screen the user confirms: the activity is closed.
	public static void getExitAd(String adPlace, Activity activity) {
		Log.d(TAG, "getExitAd " + adPlace);
		activity.finish();
	}

	public static void ShowRateDialog(Activity activity) {
		Log.d(TAG, "ShowRateDialog");
	}
}
