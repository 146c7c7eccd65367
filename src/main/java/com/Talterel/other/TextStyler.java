/*
 * Two static helpers that set a button's label and then its look: either a background drawable
 * loaded from assets by file name, or a text colour from Color.parseColor, which throws
 * IllegalArgumentException on a string it cannot parse.
 */
package com.Talterel.other;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;

class TextStyler {

	/**
	 * Sets the text and, as background, the asset image named by style.
	 */
	@SuppressWarnings("deprecation")
	static void applyStyle(Context context, Button button, String text, String style) {
		button.setText(text);
		button.setBackgroundDrawable(AssetUtils.getDrawable(context, style));
	}

	/**
	 * Sets the text and its colour, style being "#RRGGBB".
	 */
	static void applyTextStyle(Context context, Button button, String text, String style) {
		button.setText(text);
		button.setTextColor(Color.parseColor(style));
	}
}
