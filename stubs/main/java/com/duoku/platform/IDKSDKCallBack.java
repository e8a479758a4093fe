/*
 * Stand-in for the Duoku platform SDK (a sign-in and pay service that can't be had here): the
 * callback type of its screens.
 */
package com.duoku.platform;

public abstract class IDKSDKCallBack {

	/** @param response a JSON text with at least "state_code" */
	public abstract void onResponse(String response);
}
