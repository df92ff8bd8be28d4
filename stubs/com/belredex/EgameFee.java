package com.belredex;

import android.app.Activity;

/**
 * Stand-in for the billing module: it charges nothing and answers unpaid unless a test sets paid.
 */
public class EgameFee {

	/** Set by tests alone; nothing in the program turns it on. */
	static boolean paid;
	static EgameFeeResultListener listener;

	public static void init(Activity context, String gameId, String companyId, EgameFeeResultListener feeListener) {
		listener = feeListener;
	}

	public static void payBySms(Activity context, int gameUserId, String feeMoney, String desc, String name,
			boolean confirm, int type) {
		// Prints its arguments instead of charging; the test matches this text.
		System.out.println("payBySms " + feeMoney + " " + name + " " + desc);
		if (paid) {
			listener.egameFeeSucceed(gameUserId, feeMoney, EgameFeeChannel.SMS);
		} else {
			listener.egameFeeFailed();
		}
	}

	public static void onDestroy(Activity context) {
		listener = null;
	}
}
