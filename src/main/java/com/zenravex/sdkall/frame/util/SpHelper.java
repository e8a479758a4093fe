/*
 * Stores one int with commit, which writes synchronously before returning, in a file private to
 * the app.
 */
package com.zenravex.sdkall.frame.util;

import android.content.Context;

/**
 * Writes SharedPreferences.
 */
public class SpHelper {

	public static void putInt(Context context, String file, String key, int value) {
		context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putInt(key, value).commit();
	}
}
