/*
 * Tapping the empty view calls the dialog's refresh, which for the offer wall hides the empty view
 * and reloads page 1.
 */
package com.Talterel.other;

import android.view.View;

/**
 * 空白页点击刷新
 */
class RefreshClickListener implements View.OnClickListener {
	final LoadingDialog dialog;

	RefreshClickListener(LoadingDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.refresh();
	}
}
