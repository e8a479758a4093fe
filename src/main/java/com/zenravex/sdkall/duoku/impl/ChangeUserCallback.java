/*
 * Listens to Duoku's suspend-window callback and turns a response whose state_code is 2005 into a
 * logout on the manager's target listener.
 */
package com.zenravex.sdkall.duoku.impl;

import com.duoku.platform.IDKSDKCallBack;
import com.zenravex.sdkall.frame.util.LogUtil;

import org.json.JSONObject;

class ChangeUserCallback extends IDKSDKCallBack {

	final DuokuManager manager;

	ChangeUserCallback(DuokuManager manager) {
		this.manager = manager;
	}

	@Override
	public void onResponse(String response) {
		// Stays 0 when the response is not JSON or lacks state_code, so such responses trigger
		// nothing.
		int stateCode = 0;
		try {
			JSONObject jobj = new JSONObject(response);
			stateCode = jobj.getInt("state_code");
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (stateCode == 2005) {
			LogUtil.log("DK_CHANGE_USER");
			manager.getTargetListener().onLogout();
		}
	}
}
