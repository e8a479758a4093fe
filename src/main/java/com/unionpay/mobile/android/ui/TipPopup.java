/*
 * Builds a tip banner shown in a popup. The constructor measures the content's text height, sizes
 * the close icon at twice that height, and gives a TipContentCreator bound to this object, plus
 * the height, to a PopupController. createContentView builds the banner layout and stores the
 * TextView that show later fills with the title text. dismiss and isShowing reach the window
 * through the controller and do nothing or report false when it has no PopupWindow.
 */
package com.unionpay.mobile.android.ui;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.unionpay.mobile.android.global.Dimens;
import com.unionpay.mobile.android.resource.ResourceManager;

public final class TipPopup {
	Context context = null;

	int iconSize;

	PopupController popup = null;
	TextView textView = null;

	public TipPopup(Context context, String content) {
		this.context = context;

		// For example, text 20 px tall gives a 40 by 40 px close icon; null content measures 0, so
		// the icon gets no size.
		iconSize = measureTextHeight(content) * 2;
		TipContentCreator tipsFactory = new TipContentCreator(this);

		int bgHeight = measureTextHeight(content);

		popup = new PopupController(bgHeight, tipsFactory);

	}

	/**
	 * Measures with the paint of a throwaway TextView so the height matches the 14 sp text the tip
	 * shows; null content yields 0.
	 */
	private int measureTextHeight(String content) {
		int height = 0;
		TextPaint paint = createTextView().getPaint();
		if (paint != null && content != null) {
			Rect bounds = new Rect();
			paint.getTextBounds(content, 0, content.length(), bounds);
			height = bounds.height();
		}
		return height;
	}

	// Builds the tip layout: scrollable message on the left, close icon on the right.
	View createContentView(int iconId) {
		RelativeLayout layout = new RelativeLayout(context);
		layout.setBackgroundColor(0xe1fbe9b8);
		layout.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		Drawable drawable = ResourceManager.getInstance(context).getDrawable(iconId);
		ImageView closeView = new ImageView(context);
		// The close icon needs an id so the text column can be placed LEFT_OF it; its hashCode
		// serves as that id.
		closeView.setId(closeView.hashCode());
		if (drawable != null) {
			closeView.setBackgroundDrawable(drawable);
		} else {
			closeView.setBackgroundResource(android.R.drawable.ic_delete);
		}
		closeView.setOnClickListener(new CloseClickListener(this));
		RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(
				iconSize, iconSize);
		closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		closeParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		layout.addView(closeView, closeParams);
		// Kept in the field so show can replace its text; each call to this method replaces the
		// stored view.
		textView = createTextView();
		ScrollView scrollView = new ScrollView(context);
		scrollView.addView(textView);
		RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		textParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		textParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		textParams.addRule(RelativeLayout.LEFT_OF, closeView.getId());
		// The text sits in a ScrollView between the parent's left edge, inset by Dimens.padding,
		// and the close icon.
		textParams.leftMargin = Dimens.padding;
		layout.addView(scrollView, textParams);
		return layout;
	}

	final TextView createTextView() {
		TextView textView = new TextView(context);
		textView.setTextColor(0xff604a0f);
		textView.setTextSize(14);
		return textView;
	}

	/**
	 * Acts only when the controller has a window that is showing, so a second call does nothing.
	 */
	public final void dismiss() {
		if (popup != null && popup.getPopupWindow() != null && popup.getPopupWindow().isShowing()) {
			popup.getPopupWindow().dismiss();
		}
	}

	/**
	 * A null title keeps the previous text, and the text changes only once createContentView has
	 * set textView; popup is always set by the constructor.
	 */
	public final void show(View view, String titleContent) {
		if (titleContent != null && textView != null) {
			textView.setText(titleContent);
		}
		popup.show(view);
	}

	public final boolean isShowing() {
		if (popup != null && popup.getPopupWindow() != null) {
			return popup.getPopupWindow().isShowing();
		} else {
			return false;
		}
	}
}
