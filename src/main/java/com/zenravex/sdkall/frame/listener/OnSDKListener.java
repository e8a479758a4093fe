package com.zenravex.sdkall.frame.listener;

/**
 * Implemented by the game; every call carries a status code, 0 for success.
 */
public interface OnSDKListener {

	void onInit(int statusCode);

	/** @param result a CallbackInfo on success, else a message or null */
	void onLogin(Object result, int statusCode);

	void onPay(int statusCode);

	void onLogout(int statusCode);

	void onExit(int statusCode);
}
