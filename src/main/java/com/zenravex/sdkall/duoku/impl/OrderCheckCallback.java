/*
 * Turns the pay center's JSON result into payment callbacks: state_code 0 reports success with
 * cp_order_id, -1 reports failure, and other codes are only logged. Unparseable JSON, or a missing
 * state_code or message, also reports failure with -36.
 */
package com.zenravex.sdkall.duoku.impl;

import com.duoku.platform.IDKSDKCallBack;
import com.zenravex.sdkall.frame.util.LogUtil;

import org.json.JSONObject;

class OrderCheckCallback extends IDKSDKCallBack {

	final DuokuManager manager;

	OrderCheckCallback(DuokuManager manager) {
		this.manager = manager;
	}

	@Override
	public void onResponse(String response) {
		try {
			JSONObject jobj = new JSONObject(response);
			int stateCode = jobj.getInt("state_code");
			String message = jobj.getString("message");
			LogUtil.log(message);
			String orderId;
			// An absent or JSON-null cp_order_id becomes an empty string, so onPaySuccess never
			// receives null.
			if (!jobj.isNull("cp_order_id"))
			{
				orderId = jobj.getString("cp_order_id");
			} else {
				orderId = "";
			}
			LogUtil.logValue("orderid", orderId);
			if (stateCode == 0) {
				LogUtil.log("DK_ORDER_NEED_CHECK");
				manager.getTargetListener().onPaySuccess(orderId);
			} else if (stateCode == -1) {
				LogUtil.log("DK_ORDER_NEED_CHECK");
				manager.getTargetListener().onPayFailed(
						"DK_ORDER_NEED_CHECK",
						-36);
			}
		} catch (Exception e) {
			e.printStackTrace();
			manager.getTargetListener().onPayFailed("DK_ORDER_NEED_CHECK",
					-36);
		}
	}
}
