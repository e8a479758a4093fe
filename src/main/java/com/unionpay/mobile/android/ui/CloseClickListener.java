/*
 * Click listener that dismisses the TipPopup it was built with, whatever view it is set on.
 */
package com.unionpay.mobile.android.ui;

import android.view.View;

/**
 * Closes its tip popup.
 */
final class CloseClickListener implements View.OnClickListener {

	private final TipPopup tipPopup;

	CloseClickListener(TipPopup tipPopup) {
		this.tipPopup = tipPopup;
	}

	@Override
	public void onClick(View view) {
		tipPopup.dismiss();
	}
}
