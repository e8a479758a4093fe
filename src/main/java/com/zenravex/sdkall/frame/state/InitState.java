package com.zenravex.sdkall.frame.state;

import com.zenravex.sdkall.frame.util.StatisticsLogger;

/**
 * The stages of the SDK's init.
 */
public class InitState {

	/** Init waits for the platform info or the splash. */
	public static void onWaiting() {
		StatisticsLogger.log("init waiting for platform info");
	}
}
