/*
 * Stand-in for the Duoku sign-in screen (function_code 1001): a name field and a sign-in button.
 * Signing in answers state_code 1021 with an id made from the name and a new session; back
 * answers 1106.
 */
package com.duoku.platform.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.duoku.platform.DkPlatform;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class DKContainerActivity extends Activity {

	private EditText nameField;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		nameField = new EditText(this);
		nameField.setId(android.R.id.edit);
		nameField.setHint("User name");
		layout.addView(nameField);
		Button signIn = new Button(this);
		signIn.setId(android.R.id.button1);
		signIn.setText("Sign in");
		signIn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				signIn(nameField.getText().toString().trim());
			}
		});
		layout.addView(signIn);
		setContentView(layout);
	}

	private void signIn(String name) {
		if (name.isEmpty()) {
			return;
		}
		DkPlatform.signIn(name);
		try {
			JSONObject response = new JSONObject();
			response.put("state_code", 1021);
			response.put("user_name", name);
			response.put("user_id", UUID.nameUUIDFromBytes(name.getBytes()).toString());
			response.put("user_sessionid", UUID.randomUUID().toString());
			DkPlatform.answer(response.toString());
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		finish();
	}

	@Override
	public void onBackPressed() {
		DkPlatform.answer("{\"state_code\":1106}");
		finish();
	}
}
