/*
 * Stacks a title bar over a MenuView. The bar's menu button gets a MenuClickListener bound to this
 * layout, and performClick flips the menu between VISIBLE and GONE, so any call to performClick
 * toggles it. The menu's initial visibility comes from the same Preferences flag that the menu's
 * checkbox shows.
 */
package com.Talterel.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Talterel.other.MenuClickListener;
import com.Talterel.other.Preferences;

/**
 * 积分墙标题栏，点击显示或隐藏菜单
 */
public class ShowMenuLayout extends LinearLayout {
	final MenuView menuView;

	public ShowMenuLayout(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setClickable(true);
		LinearLayout bar = new LinearLayout(context);
		bar.setBackgroundColor(Color.parseColor("#0099ff"));
		TextView title = new TextView(context);
		title.setText("积分墙");
		title.setTextColor(Color.WHITE);
		title.setTextSize(18);
		// A width of 0 with weight 1 lets the title take all the width the button leaves.
		bar.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		Button menuButton = new Button(context);
		menuButton.setText("菜单");
		menuButton.setOnClickListener(new MenuClickListener(this));
		bar.addView(menuButton);
		addView(bar);
		menuView = new MenuView(context);
		menuView.setVisibility(Preferences.getInstance(context).isMenuChecked() ? VISIBLE : GONE);
		addView(menuView);
	}

	@Override
	public boolean performClick() {
		menuView.setVisibility(menuView.getVisibility() == VISIBLE ? GONE : VISIBLE);
		return super.performClick();
	}
}
