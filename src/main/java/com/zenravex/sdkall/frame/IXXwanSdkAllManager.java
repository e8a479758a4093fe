/*
 * Process-wide facade for the game. getInstance creates the single instance once, by reflection,
 * from the no-argument constructor of com.zenravex.sdkall.ZenraVexManager. Every other public
 * method passes its arguments unchanged to the same-named method of sdkAdapter, so that subclass
 * must set sdkAdapter before the first such call. mCtx is replaced by the context of every
 * getInstance call, even when the instance already exists.
 */
package com.zenravex.sdkall.frame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenravex.sdkall.frame.core.SdkAdapter;
import com.zenravex.sdkall.frame.eneity.sdkall.GameRoleInfo;
import com.zenravex.sdkall.frame.eneity.sdkall.SDKInitInfo;
import com.zenravex.sdkall.frame.eneity.sdkall.SDKPaymentInfo;
import com.zenravex.sdkall.frame.listener.OnSDKListener;

/**
 * The game's entry: hands every call on to the channel adapter that the build binds.
 */
public abstract class IXXwanSdkAllManager {

	private static IXXwanSdkAllManager instance;

	protected static Context mCtx;

	protected SdkAdapter sdkAdapter;

	public static synchronized IXXwanSdkAllManager getInstance(Context context) {
		mCtx = context;
		if (instance == null) {
			try {
				// setAccessible lets a non-public constructor be called. A missing class or
				// constructor, or a constructor that throws, is rethrown as IllegalStateException
				// wrapping the reflective error. A class that is not a subclass fails the cast
				// with ClassCastException.
				java.lang.reflect.Constructor<?> constructor = Class.forName(
						"com.zenravex.sdkall.ZenraVexManager").getDeclaredConstructor();
				constructor.setAccessible(true);
				instance = (IXXwanSdkAllManager) constructor.newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
		return instance;
	}

	public void initInfo(SDKInitInfo initInfo, OnSDKListener listener) {
		sdkAdapter.initInfo(initInfo, listener);
	}

	public void login() {
		sdkAdapter.login();
	}

	public void logout() {
		sdkAdapter.logout();
	}

	public void startPay(SDKPaymentInfo payInfo) {
		sdkAdapter.startPay(payInfo);
	}

	public void submitRoleInfo(GameRoleInfo roleInfo) {
		sdkAdapter.submitRoleInfo(roleInfo);
	}

	public void openPayUrl() {
		sdkAdapter.openPayUrl();
	}

	public void setTokenRefreshInterval(int interval) {
		sdkAdapter.setTokenRefreshInterval(interval);
	}

	public void showUnavailableToast() {
		sdkAdapter.showUnavailableToast();
	}

	public void exit() {
		sdkAdapter.exit();
	}

	public void destroySdk() {
		sdkAdapter.destroySdk();
	}

	/** Releases the adapter; the next getInstance builds a fresh one. */
	public void release() {
		// Locks the class object, the same monitor the static synchronized getInstance holds, so
		// clearing the field cannot interleave with a getInstance call; the adapter's own release
		// then runs outside the lock.
		synchronized (IXXwanSdkAllManager.class) {
			instance = null;
		}
		sdkAdapter.release();
	}

	public void onStart(Activity activity) {
		sdkAdapter.onStart(activity);
	}

	public void onResume(Activity activity) {
		sdkAdapter.onResume(activity);
	}

	public void onPause(Activity activity) {
		sdkAdapter.onPause(activity);
	}

	public void onStop(Activity activity) {
		sdkAdapter.onStop(activity);
	}

	public void onNewIntent(Activity activity, Intent intent) {
		sdkAdapter.onNewIntent(activity, intent);
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		sdkAdapter.onActivityResult(activity, requestCode, resultCode, data);
	}
}
