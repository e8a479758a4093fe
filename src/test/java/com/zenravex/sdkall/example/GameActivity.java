/*
 * Stands in for a game's Activity. It builds a one-view screen, gets the SDK manager with itself
 * as the context, and starts the SDK's init with itself as the listener. It then forwards each
 * lifecycle call to that manager. Its public methods send role info, start a pay, show a tip popup
 * and start a card engine. Every SDK and card callback goes through record, which prints it and
 * appends it to callbacks, the list that Host and the tests poll while they wait.
 */
package com.zenravex.sdkall.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.unionpay.mobile.android.pboctransaction.CardChannel;
import com.unionpay.mobile.android.pboctransaction.InitCallback;
import com.unionpay.mobile.android.pro.pboc.engine.UPCardEngine;
import com.unionpay.mobile.android.ui.TipPopup;
import com.zenravex.sdkall.frame.IXXwanSdkAllManager;
import com.zenravex.sdkall.frame.eneity.sdkall.CallbackInfo;
import com.zenravex.sdkall.frame.eneity.sdkall.GameRoleInfo;
import com.zenravex.sdkall.frame.eneity.sdkall.SDKInitInfo;
import com.zenravex.sdkall.frame.eneity.sdkall.SDKPaymentInfo;
import com.zenravex.sdkall.frame.listener.OnSDKListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The README's example: a game's Activity using the SDK as a game would. It prints every callback
 * that it gets, and keeps them.
 */
public class GameActivity extends Activity implements OnSDKListener {

	/**
	 * Polled by Host.idleUntil conditions while record appends to it. The copy-on-write list lets
	 * a reader iterate without a ConcurrentModificationException even if an add lands during the
	 * read.
	 */
	public final List<String> callbacks = new CopyOnWriteArrayList<>();

	/**
	 * Set only when onLogin gets a CallbackInfo. A later login with any other result leaves the
	 * earlier user here. Host.signIn waits for this field's userName.
	 */
	public CallbackInfo user;

	public IXXwanSdkAllManager sdk;

	/**
	 * showTip anchors its popup on this view, so showTip needs onCreate to have run first.
	 */
	TextView title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		title = new TextView(this);
		title.setText("My game");
		setContentView(title);
		sdk = IXXwanSdkAllManager.getInstance(this);
		// Init only starts here. Its outcome arrives later through onInit.
		sdk.initInfo(new SDKInitInfo(), this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		sdk.onStart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		sdk.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		sdk.onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		sdk.onStop(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		sdk.onNewIntent(this, intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		sdk.onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		sdk.release();
		super.onDestroy();
	}

	/** The player's role, once in the game (info type 1) or on a level-up (3). */
	public void enterGame(int infoType) {
		GameRoleInfo role = new GameRoleInfo();
		role.setInfoType(infoType);
		role.setRoleId("r1");
		role.setRoleName("Hero");
		// With infoType 3 (a level-up) the level is "2". Any other type, such as 1 for entering
		// the game, gives "1".
		role.setRoleLevel(infoType == 3 ? "2" : "1");
		role.setServerId("s1");
		role.setServerName("Server 1");
		sdk.submitRoleInfo(role);
	}

	public void buy(int money) {
		sdk.startPay(payment(money));
	}

	/**
	 * Static, so a payment can be built without a GameActivity. Every field except the amount is
	 * fixed.
	 */
	public static SDKPaymentInfo payment(int money) {
		SDKPaymentInfo payment = new SDKPaymentInfo();
		payment.setCpOrderId("cp-1");
		payment.setMoney(money);
		payment.setGameGold("60 gold");
		payment.setRoleId("r1");
		payment.setRoleName("Hero");
		payment.setNoticeUrl("https://game.example.com/notice");
		payment.setCallBackStr("cb");
		return payment;
	}

	public void showTip(String message) {
		new TipPopup(this, message).show(title, message);
	}

	public void initCards(CardChannel sd, CardChannel remoteApdu, CardChannel sim) {
		// The callback records "cards up" or "cards failed". Which one arrives depends on the
		// engine and the channels passed in.
		new UPCardEngine(sd, remoteApdu, sim, new InitCallback() {
			@Override
			public void initSucceeded() {
				record("cards up");
			}

			@Override
			public void initFailed() {
				record("cards failed");
			}
		}).init();
	}

	@Override
	public void onInit(int statusCode) {
		record("onInit " + statusCode);
	}

	@Override
	public void onLogin(Object result, int statusCode) {
		// For example, a CallbackInfo with userName "alice" and status 0 records "onLogin alice
		// 0". A result of any other type records only the status.
		if (result instanceof CallbackInfo) {
			user = (CallbackInfo) result;
			record("onLogin " + user.userName + " " + statusCode);
		} else {
			record("onLogin " + statusCode);
		}
	}

	@Override
	public void onPay(int statusCode) {
		record("onPay " + statusCode);
	}

	@Override
	public void onLogout(int statusCode) {
		record("onLogout " + statusCode);
	}

	@Override
	public void onExit(int statusCode) {
		record("onExit " + statusCode);
	}

	private void record(String callback) {
		// Printing and keeping both happen for every callback, so a run's output matches the list.
		System.out.println("game got " + callback);
		callbacks.add(callback);
	}
}
