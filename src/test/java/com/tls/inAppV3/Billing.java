package com.tls.inAppV3;

/** Test hook: sets what the billing stand-in answers (tests reset it to unpaid after). */
public final class Billing {
	private Billing() {
	}

	public static void setPaid(boolean paid) {
		IabHelper.paid = paid;
	}
}
