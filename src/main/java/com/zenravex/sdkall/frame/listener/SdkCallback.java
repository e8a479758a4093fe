package com.zenravex.sdkall.frame.listener;

import com.zenravex.sdkall.frame.eneity.sdkall.CallbackInfo;

/**
 * What a channel adapter reports back to the frame.
 */
public interface SdkCallback {

	void onInitSuccess();

	void onInitFailed(String message, int statusCode);

	void onLoginSuccess(CallbackInfo info);

	void onLoginFailed(String message, int statusCode);

	void onPaySuccess(String payData);

	void onPayFailed(String message, int statusCode);

	void onLogout();

	void onExit();
}
