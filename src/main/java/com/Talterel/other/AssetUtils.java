/*
 * Loads an image from the app's assets as a drawable bound to the current resources.
 */
package com.Talterel.other;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;

class AssetUtils {

	/**
	 * The image asset as a drawable, or null when it cannot be opened.
	 */
	static Drawable getDrawable(Context context, String name) {
		try {
			// A missing asset returns null. Bytes that decode to no bitmap still yield a drawable,
			// but one without a bitmap.
			return new BitmapDrawable(context.getResources(), BitmapFactory.decodeStream(context.getAssets().open(name)));
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
