/*
 * Robolectric tests of TipPopup, anchored to a TextView that is the content of a set-up activity.
 * The first test checks show, the message text, the close view as the first child of the popup
 * content, and closing both by a click and by dismiss. The second test checks that a null title
 * keeps the earlier text and that a null second constructor argument still builds a popup with
 * iconSize 0.
 */
package com.unionpay.mobile.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TipPopupTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	private final View anchor = new TextView(activity);

	{
		// The anchor must be attached to the activity's window before showAsDropDown can place the
		// popup under it.
		activity.setContentView(anchor);
	}

	@Test
	public void tipShowsAtTheAnchorAndItsIconClosesIt() {
		TipPopup tip = new TipPopup(activity, "Card not supported");
		tip.show(anchor, "Card not supported");
		assertTrue(tip.isShowing());
		assertEquals("Card not supported", tip.textView.getText().toString());
		View close = ((ViewGroup) tip.popup.getPopupWindow().getContentView()).getChildAt(0);
		assertEquals(32, ((BitmapDrawable) close.getBackground()).getBitmap().getWidth());
		close.performClick();
		assertFalse(tip.isShowing());
		// A second dismiss on a closed tip is expected to leave it closed without error.
		tip.dismiss();
		assertFalse(tip.isShowing());
	}

	@Test
	public void nullTitleKeepsTheTextAndNullContentStillBuilds() {
		TipPopup tip = new TipPopup(activity, "Card not supported");
		tip.show(anchor, "First");
		tip.dismiss();
		tip.show(anchor, null);
		assertTrue(tip.isShowing());
		assertEquals("First", tip.textView.getText().toString());
		TipPopup empty = new TipPopup(activity, null);
		empty.show(anchor, "Empty");
		assertEquals(0, empty.iconSize);
		assertTrue(empty.isShowing());
	}
}
