/*
 * Closes the dialog by posting a DismissTask to the clicked view's queue instead of dismissing
 * inside the click.
 */
package com.Talterel.other;

import android.view.View;

/**
 * “关闭”按钮
 */
class CloseClickListener implements View.OnClickListener {
	final WebDialog dialog;

	CloseClickListener(WebDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		view.post(new DismissTask(dialog));
	}
}
