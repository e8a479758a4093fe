/*
 * Adapts the Duoku platform to the BaseSdkAdapter contract as a lazily created singleton. Init
 * registers a user-change callback and starts ZenraVexActivity with the game's app id and key;
 * tryInitTargetSdk and notifyInitFailed then report the outcome to the target listener. Login
 * opens the Duoku container screen with a LoginCallback, and payments open the pay center with one
 * shared OrderCheckCallback, so each flow's result arrives later in those callbacks. release
 * clears the singleton, so the next getInstance builds a new adapter.
 */
package com.zenravex.sdkall.duoku.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.duoku.platform.DkPlatform;
import com.duoku.platform.IDKSDKCallBack;
import com.duoku.platform.ui.DKContainerActivity;
import com.duoku.platform.ui.DKPaycenterActivity;
import com.zenravex.sdkall.duoku.activity.ZenraVexActivity;
import com.zenravex.sdkall.frame.BaseSdkAdapter;
import com.zenravex.sdkall.frame.eneity.PaymentParams;
import com.zenravex.sdkall.frame.eneity.sdkall.SDKPaymentInfo;
import com.zenravex.sdkall.frame.listener.SdkCallback;

public class DuokuManager extends BaseSdkAdapter {

	private static DuokuManager instance = null;

	private IDKSDKCallBack sdkCallback;

	private DuokuManager(Context context) {
		super(context);
		// Created once per instance and reused for every payment request.
		sdkCallback = new OrderCheckCallback(this);
	}

	/**
	 * Packs the pay-center request under function code 2001, with the amount and ratio written as
	 * decimal strings; for example, dealPrice 6 and ratio 10 are stored as "6" and "10".
	 */
	private Intent buildPayIntent(int dealPrice, int cp_exchange_ratio,
			String cp_gamebi_name, String out_order_id, String out_order_desc) {
		Bundle bundle = new Bundle();
		bundle.putInt("function_code", 2001);
		bundle.putString("cp_amount", "" + dealPrice);
		bundle.putString("cp_exchange_ratio", "" + cp_exchange_ratio);
		bundle.putString("cp_order_id", out_order_id);
		bundle.putString("cp_pay_desc", out_order_id);
		bundle.putString("cp_gamebi_name", cp_gamebi_name);

		Intent intent = new Intent(context, DKPaycenterActivity.class);

		intent.putExtras(bundle);
		return intent;
	}

	/**
	 * Not synchronized; the context from the first call is kept until release, and contexts passed
	 * to later calls are ignored.
	 */
	public static DuokuManager getInstance(Context context) {
		if (null == instance) {
			instance = new DuokuManager(context);
		}

		return instance;
	}

	private void setSuspendWindowCallback() {
		DkPlatform.setDKSuspendWindowCallBack(new ChangeUserCallback(this));
	}

	/**
	 * Request for DKContainerActivity tagged with function code 1001; login starts it.
	 */
	private Intent buildContainerIntent() {
		Bundle bundle = new Bundle();
		bundle.putInt("function_code", 1001);
		Intent intent = new Intent(context, DKContainerActivity.class);
		intent.putExtras(bundle);
		return intent;
	}

	@Override
	public String getVersionName() {
		return "1.3.1";
	}

	@Override
	public void onEnterActivity(Activity activity) {

	}

	@Override
	public void startPay(SDKPaymentInfo sdkPaymentInfo,
			PaymentParams paymentInfo, SdkCallback eventCallback) {
		// Pay type 0 sends the item's money; any other type sends 0 as the amount, with the same
		// ratio, currency name and order id.
		if (sdkPaymentInfo.getPayType() == 0) {
			DkPlatform.invokeActivity(context, buildPayIntent(
					sdkPaymentInfo.getMoney(),
					paymentInfo.exchangeRatio,
					paymentInfo.currencyName, paymentInfo.orderId,
					paymentInfo.orderId), sdkCallback);
		} else {
			DkPlatform.invokeActivity(context, buildPayIntent(
					0, paymentInfo.exchangeRatio, paymentInfo.currencyName,
					paymentInfo.orderId,
					paymentInfo.orderId), sdkCallback);
		}
	}

	@Override
	public void initTargetSdk(SdkCallback sdkCallback) {
		// Registers the user-change callback before the init activity is started.
		setSuspendWindowCallback();
		// The context must be an Activity here, or the cast throws; NEW_TASK lets the start
		// succeed from a non-task context.
		Intent intent = new Intent((Activity) context, ZenraVexActivity.class);
		intent.putExtra("appid", getGameInfo().appId);
		intent.putExtra("appkey", getGameInfo().appKey);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * Only forwards success to the target listener; it checks nothing on the platform.
	 */
	public void tryInitTargetSdk() {
		getTargetListener().onInitSuccess();
	}

	@Override
	public void onLeaveActivity(Activity activity) {

	}

	@Override
	public void login(SdkCallback sdkCallback) {
		DkPlatform.invokeActivity(context, buildContainerIntent(),
				new LoginCallback(this));
	}

	@Override
	public int getPlatformId() {
		return 4;
	}

	@Override
	public void logout(SdkCallback sdkCallback) {
		// Logs out of Duoku and then tells the caller at once, without waiting for a platform
		// response.
		DkPlatform.doDKUserLogout();
		sdkCallback.onLogout();
	}

	public void notifyInitFailed() {
		getTargetListener().onInitFailed("初始化失败", -12);
	}

	@Override
	public void exitSdk(SdkCallback sdkCallback) {
		sdkCallback.onExit();
	}

	@Override
	public boolean canExitDirectly() {
		return false;
	}

	@Override
	public void release() {
		// The singleton is cleared before the platform is destroyed, so a later getInstance
		// creates and binds a fresh adapter.
		instance = null;
		DkPlatform.destroy(context);
		super.release();
	}

	@Override
	public void showUnavailableToast() {
		Toast.makeText(context, "该功能暂未开放", 1000).show();
	}

}
