// Stand-in for the in-app billing helper (a billing service): it always answers unpaid.
package com.tls.inAppV3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class IabHelper {
	static final String TAG = "IabHelper";
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;

	// Only test code in this package may set it; nothing in the app can.
	static boolean paid;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	Context mContext;
	boolean mDebugLog;
	int mRequestCode;
	String mPurchasingSku;
	String mPurchasePayload;
	OnIabPurchaseFinishedListener mPurchaseListener;

	/**
	 * The key is dropped, so no purchase signature is checked.
	 */
	public IabHelper(Context context, String base64PublicKey) {
		mContext = context;
	}

	public void enableDebugLogging(boolean enable) {
		mDebugLog = enable;
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		logDebug("startSetup");
		listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
	}

	// Asks for the store's purchase screen; the answer comes back through handleActivityResult.
	public void launchPurchaseFlow(Activity act, String sku, int requestCode,
			OnIabPurchaseFinishedListener listener, String extraData) {
		logDebug("launchPurchaseFlow " + sku);
		mRequestCode = requestCode;
		mPurchasingSku = sku;
		mPurchasePayload = extraData;
		mPurchaseListener = listener;
		Intent intent = new Intent("com.android.vending.billing.PURCHASE");
		intent.putExtra("sku", sku);
		act.startActivityForResult(intent, requestCode);
	}

	/**
	 * resultCode and data are never read and only paid decides, whereas the in-app billing helper
	 * reads the response code from data.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != mRequestCode || mPurchaseListener == null) {
			return false;
		}
		OnIabPurchaseFinishedListener listener = mPurchaseListener;
		mPurchaseListener = null;
		if (paid) {
			logDebug("purchase paid " + mPurchasingSku);
			listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"),
					new Purchase(mPurchasingSku, mPurchasePayload));
		} else {
			Log.e(TAG, "purchase not paid " + mPurchasingSku);
			listener.onIabPurchaseFinished(
					new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED, "Purchase not paid."), null);
		}
		return true;
	}

	// Only a paid purchase exists to be consumed, so consumption succeeds.
	public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
		logDebug("consumeAsync " + purchase);
		// The listener runs at once on the caller's thread; the in-app billing helper consumes on
		// a background thread.
		listener.onConsumeFinished(purchase, new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume."));
	}

	void logDebug(String msg) {
		if (mDebugLog) {
			Log.d(TAG, msg);
		}
	}
}
