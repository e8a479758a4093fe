package com.zenravex.sdkall.frame.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the application's meta-data from the manifest.
 */
public class ConfigReader {

	/** The value as text, or "-1" when the key is absent. */
	public static String readString(Context context, String key) {
		String value = readValue(context, key);
		return value == null ? "-1" : value;
	}

	/** The value as text whatever type aapt stored it as, or null when the key is absent. */
	public static String readValue(Context context, String key) {
		try {
			Bundle metaData = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			Object value = metaData == null ? null : metaData.get(key);
			return value == null ? null : value.toString().trim();
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
