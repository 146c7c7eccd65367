/*
 * Forwards each download start reported to this WebView listener to the AppDownloader singleton
 * for the dialog's context; only the URL is passed on, and the user agent, disposition, MIME type
 * and length are dropped.
 */
package com.Talterel.other;

import android.webkit.DownloadListener;

class DownloadStartListener implements DownloadListener {
	final WebDialog dialog;

	DownloadStartListener(WebDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		AppDownloader.getInstance(dialog.context).download(url);
	}
}
