/*
 * Forwards a click on any view it is attached to as a click on the menu layout, firing that
 * layout's own click handling.
 */
package com.Talterel.other;

import android.view.View;

import com.Talterel.ui.widget.ShowMenuLayout;

/**
 * 菜单点击监听
 * */
public class MenuClickListener implements View.OnClickListener {
	final ShowMenuLayout layout;

	public MenuClickListener(ShowMenuLayout showMenuLayout) {
		this.layout = showMenuLayout;
	}

	@Override
	public void onClick(View view) {
		layout.performClick();
	}
}
