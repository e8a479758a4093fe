/*
 * Stand-in for the Duoku pay centre (function_code 2001). No payment can be made here, so it
 * answers unpaid (state_code -1) with the cp_order_id of its extras; only a test's own call of
 * setAnswerPaid makes it answer paid (0).
 */
package com.duoku.platform.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.duoku.platform.DkPlatform;

import org.json.JSONException;
import org.json.JSONObject;

public class DKPaycenterActivity extends Activity {

	private static boolean answerPaid;

	/** For tests only. */
	public static void setAnswerPaid(boolean paid) {
		answerPaid = paid;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		TextView text = new TextView(this);
		text.setText(extras.getString("cp_amount") + " / " + extras.getString("cp_order_id"));
		setContentView(text);
		try {
			JSONObject response = new JSONObject();
			response.put("state_code", answerPaid ? 0 : -1);
			response.put("message", answerPaid ? "paid" : "unpaid");
			response.put("cp_order_id", extras.getString("cp_order_id"));
			DkPlatform.answer(response.toString());
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		finish();
	}
}
