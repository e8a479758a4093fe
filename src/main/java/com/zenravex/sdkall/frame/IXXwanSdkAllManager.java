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

	protected SdkAdapter sdkReuqest;

	public static synchronized IXXwanSdkAllManager getInstance(Context context) {
		mCtx = context;
		if (instance == null) {
			try {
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
		sdkReuqest.initInfo(initInfo, listener);
	}

	public void login() {
		sdkReuqest.login();
	}

	public void logout() {
		sdkReuqest.logout();
	}

	public void startPay(SDKPaymentInfo payInfo) {
		sdkReuqest.startPay(payInfo);
	}

	public void submitRoleInfo(GameRoleInfo roleInfo) {
		sdkReuqest.submitRoleInfo(roleInfo);
	}

	public void openPayUrl() {
		sdkReuqest.openPayUrl();
	}

	public void setTokenRefreshInterval(int interval) {
		sdkReuqest.setTokenRefreshInterval(interval);
	}

	public void showUnavailableToast() {
		sdkReuqest.showUnavailableToast();
	}

	public void exit() {
		sdkReuqest.exit();
	}

	public void destroySdk() {
		sdkReuqest.destroySdk();
	}

	/** Releases the adapter; the next getInstance builds a fresh one. */
	public void release() {
		synchronized (IXXwanSdkAllManager.class) {
			instance = null;
		}
		sdkReuqest.release();
	}

	public void onStart(Activity activity) {
		sdkReuqest.onStart(activity);
	}

	public void onResume(Activity activity) {
		sdkReuqest.onResume(activity);
	}

	public void onPause(Activity activity) {
		sdkReuqest.onPause(activity);
	}

	public void onStop(Activity activity) {
		sdkReuqest.onStop(activity);
	}

	public void onNewIntent(Activity activity, Intent intent) {
		sdkReuqest.onNewIntent(activity, intent);
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		sdkReuqest.onActivityResult(activity, requestCode, resultCode, data);
	}
}
