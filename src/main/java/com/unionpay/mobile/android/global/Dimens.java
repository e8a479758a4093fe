package com.unionpay.mobile.android.global;

/**
 * Dimensions of the UnionPay screens, in px.
 */
public final class Dimens {

	/** Left margin of a tip's message. */
	public static int padding = 10;
}
