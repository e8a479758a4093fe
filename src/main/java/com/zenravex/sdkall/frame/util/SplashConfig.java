package com.zenravex.sdkall.frame.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * The splash images and settings shipped in the assets folder "xx_splash".
 */
public class SplashConfig {

	private static final String FOLDER = "xx_splash";

	/** Asset paths of the splash images in name order; empty when there are none. */
	public static List<String> getSplashImages(Context context) {
		List<String> images = new ArrayList<String>();
		try {
			String[] names = context.getAssets().list(FOLDER);
			java.util.Arrays.sort(names);
			for (String name : names) {
				if (name.endsWith(".png") || name.endsWith(".jpg")) {
					images.add(FOLDER + "/" + name);
				}
			}
		} catch (IOException e) {
			StatisticsLogger.log(e.getMessage());
		}
		return images;
	}

	/** A setting of splash.properties, or null when it is not there. */
	public static String getValue(Context context, String key) {
		Properties properties = new Properties();
		try {
			InputStream in = context.getAssets().open(FOLDER + "/splash.properties");
			try {
				properties.load(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return null;
		}
		return properties.getProperty(key);
	}
}
