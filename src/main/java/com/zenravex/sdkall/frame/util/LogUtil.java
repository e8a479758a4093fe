package com.zenravex.sdkall.frame.util;

/**
 * The channel adapters' log, under the SDK's tag.
 */
public class LogUtil {

	public static void log(String message) {
		StatisticsLogger.log(message);
	}

	public static void logValue(String key, String value) {
		StatisticsLogger.log(key, value);
	}
}
