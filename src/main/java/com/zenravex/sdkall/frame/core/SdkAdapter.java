/*
 * Each method matches an IXXwanSdkAllManager method with the same name and arguments, which
 * forwards the game's call here unchanged, so the adapter alone decides what each call does.
 */
package com.zenravex.sdkall.frame.core;

import android.app.Activity;
import android.content.Intent;

import com.zenravex.sdkall.frame.eneity.sdkall.GameRoleInfo;
import com.zenravex.sdkall.frame.eneity.sdkall.SDKInitInfo;
import com.zenravex.sdkall.frame.eneity.sdkall.SDKPaymentInfo;
import com.zenravex.sdkall.frame.listener.OnSDKListener;

/**
 * The calls a game makes on a channel adapter.
 */
public interface SdkAdapter {

	void initInfo(SDKInitInfo initInfo, OnSDKListener listener);

	void login();

	void logout();

	void startPay(SDKPaymentInfo payInfo);

	void submitRoleInfo(GameRoleInfo roleInfo);

	void openPayUrl();

	void setTokenRefreshInterval(int interval);

	void showUnavailableToast();

	void exit();

	void destroySdk();

	/**
	 * IXXwanSdkAllManager clears its instance before calling this, so a later getInstance returns
	 * a new manager.
	 */
	void release();

	void onStart(Activity activity);

	void onResume(Activity activity);

	void onPause(Activity activity);

	void onStop(Activity activity);

	void onNewIntent(Activity activity, Intent intent);

	void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
