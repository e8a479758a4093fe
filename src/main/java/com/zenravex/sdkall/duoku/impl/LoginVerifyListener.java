/*
 * Finishes a Duoku login once the server has checked the session. A LoginResult with code 0 passes
 * the stored CallbackInfo to onLoginSuccess, while a request failure, a null result or any nonzero
 * code reports onLoginFailed with -26.
 */
package com.zenravex.sdkall.duoku.impl;

import com.zenravex.sdkall.frame.util.LogUtil;
import com.zenravex.sdkall.frame.eneity.LoginResult;
import com.zenravex.sdkall.frame.eneity.sdkall.CallbackInfo;
import com.zenravex.sdkall.frame.listener.RequestListener;

class LoginVerifyListener implements RequestListener {

	final LoginCallback loginCallback;
	final CallbackInfo info;

	LoginVerifyListener(LoginCallback loginCallback, CallbackInfo info) {
		this.loginCallback = loginCallback;
		this.info = info;
	}

	@Override
	public void onFailure() {
		LogUtil.log("seesion 验证失败");
		loginCallback.manager.getTargetListener().onLoginFailed("seesion 验证失败",
				-26);
	}

	@Override
	public void onSuccess(Object obj, int code) {
		// obj must be a LoginResult or null; null passes the cast and ends in the failure branch.
		LoginResult result = (LoginResult) obj;
		if (result != null && result.code == 0) {
			LogUtil.logValue("userId", info.userId);
			loginCallback.manager.getTargetListener().onLoginSuccess(info);
		} else {
			LogUtil.log("seesion 验证失败");
			loginCallback.manager.getTargetListener().onLoginFailed("seesion 验证失败",
					-26);
		}
	}

}
