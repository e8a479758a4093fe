/*
 * show displays the first image, and each step schedules the next one on the main looper. Three
 * images at 2000 ms are dismissed about 6000 ms after show.
 */
package com.zenravex.sdkall.frame.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.zenravex.sdkall.frame.util.StatisticsLogger;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Shows each splash image of the assets for splashTime ms, then dismisses itself.
 */
public class SplashDialog extends Dialog {

	private final List<String> images;
	private final int splashTime;
	private final ImageView imageView;
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Index of the next image to load. It is never reset, so a second show starts past the end and
	 * dismisses at once.
	 */
	private int next;

	public SplashDialog(Context context, List<String> images, int splashTime) {
		super(context, android.R.style.Theme_NoTitleBar_Fullscreen);
		this.images = images;
		this.splashTime = splashTime;
		imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		setContentView(imageView);
		setCancelable(false);
	}

	@Override
	public void show() {
		super.show();
		showNext();
	}

	private void showNext() {
		// With an empty list the dialog dismisses as soon as it is shown.
		if (next >= images.size()) {
			dismiss();
			return;
		}
		try {
			InputStream in = getContext().getAssets().open(images.get(next++));
			try {
				imageView.setImageDrawable(Drawable.createFromStream(in, null));
			} finally {
				in.close();
			}
		} catch (IOException e) {
			// A failed image is logged but still takes its splashTime slot, and the view keeps
			// whatever it showed before.
			StatisticsLogger.log(e.getMessage());
		}
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				showNext();
			}
		}, splashTime);
	}
}
