/*
 * Download button handler that starts the app's URL through the AppDownloader singleton, creating
 * it from the view's context if needed.
 */
package com.Talterel.other;

import android.view.View;

/**
 * 详情中的下载按钮
 */
class DownloadClickListener implements View.OnClickListener {
	final AppInfo app;

	DownloadClickListener(AppInfo app) {
		this.app = app;
	}

	@Override
	public void onClick(View view) {
		AppDownloader.getInstance(view.getContext()).download(app.getDownloadUrl());
	}
}
