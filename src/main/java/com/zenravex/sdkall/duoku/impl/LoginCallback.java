/*
 * Handles the JSON result of the Duoku login screen. State 1021 carries the user name, id and
 * session id, which are sent to the server for verification through LoginVerifyListener. State
 * 1106 reports a cancelled login as a failure, 1004 reports a logout, and any other code ends with
 * no callback.
 */
package com.zenravex.sdkall.duoku.impl;

import com.duoku.platform.IDKSDKCallBack;
import com.zenravex.sdkall.frame.util.LogUtil;
import com.zenravex.sdkall.frame.eneity.UserInfo;
import com.zenravex.sdkall.frame.eneity.sdkall.CallbackInfo;

import org.json.JSONException;
import org.json.JSONObject;

class LoginCallback extends IDKSDKCallBack {

	final DuokuManager manager;

	LoginCallback(DuokuManager manager) {
		this.manager = manager;
	}

	@Override
	public void onResponse(String response) {
		JSONObject jobj = null;
		int stateCode = 0;
		String userName = null;
		String userId = null;
		String sessionId = null;
		try {
			// Only a successful login carries the user's fields; a missing one reports a single
			// login failure.
			jobj = new JSONObject(response);
			stateCode = jobj.getInt("state_code");
			if (1021 == stateCode) {
				userName = jobj.getString("user_name");
				userId = jobj.getString("user_id");
				sessionId = jobj.getString("user_sessionid");
			}

		} catch (JSONException e) {
			// Also reached when the response is not JSON or has no state_code.
			manager.getTargetListener().onLoginFailed("seesion 验证失败",
					-26);
			e.printStackTrace();
			return;
		}

		CallbackInfo info = new CallbackInfo();
		if (1021 == stateCode) {// 登陆成功
			LogUtil.log("DK_LOGIN_SUCCESS");

			UserInfo userInfo = new UserInfo();
			userInfo.uid = userId;
			userInfo.sessionId = sessionId;
			// The uid, session id and login type "1" form the verification request sent through
			// the manager.
			userInfo.loginType = "1";

			// Carried forward so LoginVerifyListener passes the Duoku id and name to
			// onLoginSuccess only after the server accepts the session.
			info.userId = userId;
			info.userName = userName;
			manager.sendRequest(userInfo, new LoginVerifyListener(this, info));
		} else if (1106 == stateCode) {// 取消登陆
			LogUtil.log("DK_LOGIN_CANCELED");
			manager.getTargetListener().onLoginFailed("DK_LOGIN_CANCELED",
					-26);

		} else if (1004 == stateCode) {// session过期
			LogUtil.log("DK_NEEDLOGIN 用户登录状态失效回调");
			manager.getTargetListener().onLogout();
		}

	}
}
