/*
 * Loads an asset image. It returns a nine-patch drawable when the decoded bitmap carries a valid
 * nine-patch chunk, otherwise a plain bitmap drawable.
 */
package com.Talterel.other;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

import java.io.IOException;

class NinePatchUtils {

	/**
	 * A nine-patch when the asset carries its chunk, else a plain bitmap drawable.
	 */
	static Drawable getDrawable(Context context, String name) throws IOException {
		// An asset that cannot be opened throws IOException to the caller.
		Bitmap bitmap = BitmapFactory.decodeStream(context.getAssets().open(name));
		// The chunk is present only when the asset was stored as a compiled nine-patch; other
		// images give null here.
		byte[] chunk = bitmap.getNinePatchChunk();
		if (chunk != null && NinePatch.isNinePatchChunk(chunk)) {
			// The empty Rect means no padding, and no source name is given.
			return new NinePatchDrawable(context.getResources(), bitmap, chunk, new Rect(), null);
		}
		return new BitmapDrawable(context.getResources(), bitmap);
	}
}
