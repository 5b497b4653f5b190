// Stand-in for the in-app billing helper's purchase record: the sku and the developer payload.
package com.tls.inAppV3;

public class Purchase {
	String mSku;
	String mDeveloperPayload;

	Purchase(String sku, String developerPayload) {
		mSku = sku;
		mDeveloperPayload = developerPayload;
	}

	public String getSku() {
		return mSku;
	}

	public String getDeveloperPayload() {
		return mDeveloperPayload;
	}

	public String toString() {
		return "Purchase: " + mSku;
	}
}
