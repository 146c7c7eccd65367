/*
 * Returns the current display's width and height in pixels as a two-element array, width first;
 * the values follow the current orientation.
 */
package com.Talterel.other;

import android.content.Context;
import android.util.DisplayMetrics;

class ScreenUtils {

	/**
	 * The screen's width and height in pixels.
	 */
	static Integer[] getScreenSize(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return new Integer[] { metrics.widthPixels, metrics.heightPixels };
	}
}
