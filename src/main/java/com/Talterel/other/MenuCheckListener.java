/*
 * Passes each new checked state of the menu's check box to Preferences.setMenuChecked, using the
 * Preferences instance for the menu view's context.
 */
package com.Talterel.other;

import android.widget.CompoundButton;

import com.Talterel.ui.widget.MenuView;

/**
 * 菜单复选框点击监听
 * */
public class MenuCheckListener implements
		CompoundButton.OnCheckedChangeListener {
	final MenuView menuView;

	public MenuCheckListener(MenuView menuView) {
		this.menuView = menuView;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean state) {
		Preferences.getInstance(menuView.getContext()).setMenuChecked(state);
	}
}
