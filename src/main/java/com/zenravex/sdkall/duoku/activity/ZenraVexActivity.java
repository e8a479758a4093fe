package com.zenravex.sdkall.duoku.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.zenravex.sdkall.duoku.impl.DuokuManager;

/**
 * Started by DuokuManager.initTargetSdk with the game's Duoku app id and key: reports the Duoku
 * init, failed (-12) when one of them is missing, then finishes.
 */
public class ZenraVexActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String appId = getIntent().getStringExtra("appid");
		String appKey = getIntent().getStringExtra("appkey");
		if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
			DuokuManager.getInstance(this).notifyInitFailed();
		} else {
			DuokuManager.getInstance(this).tryInitTargetSdk();
		}
		finish();
	}
}
