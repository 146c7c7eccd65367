/*
 * Decodes the whole byte array into a bitmap, using one flag for both inPurgeable and
 * inInputShareable. It returns null when the bytes are not an image.
 */
package com.Talterel.other;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

class BitmapDecoder {

	/**
	 * Decodes image bytes; purgeable lets the system reclaim the pixels under memory pressure.
	 */
	@SuppressWarnings("deprecation")
	static Bitmap decode(byte[] data, boolean purgeable) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPurgeable = purgeable;
		options.inInputShareable = purgeable;
		return BitmapFactory.decodeByteArray(data, 0, data.length, options);
	}
}
