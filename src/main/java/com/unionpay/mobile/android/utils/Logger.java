/*
 * Writes error messages to Android's error log under the caller's tag.
 */
package com.unionpay.mobile.android.utils;

import android.util.Log;

/**
 * The UnionPay log.
 */
public final class Logger {

	public static void error(String tag, String message) {
		Log.e(tag, message);
	}
}
