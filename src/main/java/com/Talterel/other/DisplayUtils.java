/*
 * Converts dp to whole pixels, rounded to nearest. For example, 15 dp at density 1.5 is 22.5, and
 * adding 0.5 truncates to 23.
 */
package com.Talterel.other;

import android.content.Context;

public class DisplayUtils {

	public static int dipToPx(Context context, int dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
