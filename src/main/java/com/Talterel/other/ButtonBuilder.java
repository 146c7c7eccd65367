/*
 * Creates one Button on the given context and lets callers configure it through chained setters,
 * each returning this builder. getButton returns that same instance, so later setter calls still
 * change a button already placed in a layout.
 */
package com.Talterel.other;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;

/**
 * Button帮助类
 * 
 */

public class ButtonBuilder {

	private Context context;
	private Button button;

	public ButtonBuilder(Context context) {
		this.context = context;
		button = new Button(this.context);
	}

	public Button getButton() {
		return button;
	}

	public ButtonBuilder setTextSize(float size) {
		button.setTextSize(size);
		return this;
	}

	public ButtonBuilder setTextColor(int color) {
		button.setTextColor(color);
		return this;
	}

	public ButtonBuilder setLayoutParams(ViewGroup.LayoutParams params) {
		button.setLayoutParams(params);
		return this;
	}

	public ButtonBuilder setText(String text) {
		button.setText(text);
		return this;
	}

	/**
	 * applyStyle and applyTextStyle take style before text but pass them to TextStyler in the
	 * reverse order, text then style.
	 */
	public ButtonBuilder applyStyle(String style, String text) {
		TextStyler.applyStyle(context, button, text, style);
		return this;
	}

	public ButtonBuilder setFocusable(boolean flag) {
		button.setFocusable(flag);
		return this;
	}

	public ButtonBuilder setGravity(int gravity) {
		button.setGravity(gravity);
		return this;
	}

	public ButtonBuilder applyTextStyle(String style, String text) {
		TextStyler.applyTextStyle(context, button, text, style);
		return this;
	}

}
