/*
 * Untitled dialog with a spinner beside a line of text. showMessage sets the text and shows the
 * dialog only when it is not already showing.
 */
package com.zenravex.sdkall.frame.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner with a message, shown while the SDK waits for its server.
 */
public class LoadingDialog extends Dialog {

	private final TextView messageView;

	public LoadingDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout layout = new LinearLayout(context);
		layout.setGravity(Gravity.CENTER_VERTICAL);
		layout.setPadding(32, 32, 32, 32);
		layout.addView(new ProgressBar(context));
		messageView = new TextView(context);
		messageView.setPadding(24, 0, 0, 0);
		layout.addView(messageView);
		setContentView(layout);
		// Back presses and outside touches cannot close it, so code must call dismiss.
		setCancelable(false);
	}

	public void showMessage(String message) {
		messageView.setText(message);
		// Repeated calls while it is showing only replace the text.
		if (!isShowing()) {
			show();
		}
	}
}
