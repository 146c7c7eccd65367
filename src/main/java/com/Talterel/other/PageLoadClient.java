package com.Talterel.other;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Maps WebView page events onto the dialog: loading is shown when a page starts, hidden when it
 * finishes, and the empty view appears on an error.
 */
class PageLoadClient extends WebViewClient {
	final WebDialog dialog;

	PageLoadClient(WebDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		dialog.showLoading();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		dialog.hideLoading();
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		dialog.showEmpty();
	}
}
