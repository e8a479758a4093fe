package com.unionpay.mobile.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * The window around a tip's content, built when the controller is made.
 */
final class PopupController {

	private final PopupWindow popupWindow;

	PopupController(int height, TipContentCreator creator) {
		popupWindow = new PopupWindow(creator.createContent(),
				ViewGroup.LayoutParams.MATCH_PARENT, height);
	}

	PopupWindow getPopupWindow() {
		return popupWindow;
	}

	void show(View anchor) {
		popupWindow.showAsDropDown(anchor);
	}
}
