package com.zenravex.sdkall.frame;

import android.content.Context;

/**
 * Hands out the one SdkServer client, and a new one once it has been released.
 */
public class SdkServerProvider {

	private static SdkServer server;

	public static synchronized SdkServer getServer(Context context) {
		if (server == null || server.isReleased()) {
			server = new SdkServer(context);
		}
		return server;
	}
}
