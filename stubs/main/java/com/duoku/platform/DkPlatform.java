/*
 * Stand-in for the Duoku platform SDK (a sign-in and pay service that can't be had here): starts
 * its screens, keeps the callbacks they answer and the signed-in user.
 */
package com.duoku.platform;

import android.content.Context;
import android.content.Intent;

public class DkPlatform {

	private static IDKSDKCallBack screenCallback;

	private static IDKSDKCallBack suspendWindowCallback;

	private static String userName;

	public static void invokeActivity(Context context, Intent intent, IDKSDKCallBack callback) {
		screenCallback = callback;
		context.startActivity(intent);
	}

	public static void setDKSuspendWindowCallBack(IDKSDKCallBack callback) {
		suspendWindowCallback = callback;
	}

	public static void doDKUserLogout() {
		userName = null;
	}

	public static void destroy(Context context) {
		screenCallback = null;
		suspendWindowCallback = null;
		userName = null;
	}

	/** For the stand-in screens: signs a user in, telling the suspend window when the account changed. */
	public static void signIn(String name) {
		if (userName != null && !userName.equals(name) && suspendWindowCallback != null) {
			suspendWindowCallback.onResponse("{\"state_code\":2005}");
		}
		userName = name;
	}

	/** For the stand-in screens: answers the callback of the screen last started. */
	public static void answer(String response) {
		if (screenCallback != null) {
			screenCallback.onResponse(response);
		}
	}
}
