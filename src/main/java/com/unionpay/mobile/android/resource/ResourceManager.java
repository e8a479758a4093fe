package com.unionpay.mobile.android.resource;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * The UnionPay drawables, shipped in the assets folder "unionpay"; one manager per app.
 */
public final class ResourceManager {

	/** The tip popup's close icon. */
	public static final int DRAWABLE_CLOSE = 1;

	private static ResourceManager instance;

	private final Context context;

	private ResourceManager(Context context) {
		this.context = context;
	}

	public static synchronized ResourceManager getInstance(Context context) {
		Context app = context.getApplicationContext();
		if (instance == null || instance.context != app) {
			instance = new ResourceManager(app);
		}
		return instance;
	}

	/** The drawable with that id, or null for an id this manager doesn't hold. */
	public Drawable getDrawable(int id) {
		if (id != DRAWABLE_CLOSE) {
			return null;
		}
		try {
			InputStream in = context.getAssets().open("unionpay/close.png");
			try {
				return Drawable.createFromStream(in, null);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return null;
		}
	}
}
