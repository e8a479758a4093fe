package com.unionpay.mobile.android.ui;

import android.view.View;

import com.unionpay.mobile.android.resource.ResourceManager;

/**
 * Builds a tip popup's content, with the close icon.
 */
final class TipContentCreator {

	private final TipPopup tipPopup;

	TipContentCreator(TipPopup tipPopup) {
		this.tipPopup = tipPopup;
	}

	View createContent() {
		return tipPopup.createContentView(ResourceManager.DRAWABLE_CLOSE);
	}
}
