package com.zenravex.sdkall.frame.util;

import android.util.Log;

/**
 * The SDK's own log, under the tag of its Log.d calls.
 */
public class StatisticsLogger {

	static final String TAG = "ZenraVexSDKALL";

	public static void log(String message) {
		Log.d(TAG, String.valueOf(message));
	}

	public static void log(String key, String value) {
		Log.d(TAG, key + "=" + value);
	}

	public static void logError(String message) {
		Log.e(TAG, message);
	}
}
