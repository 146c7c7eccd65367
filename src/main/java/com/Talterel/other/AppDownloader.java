/*
 * Single downloader bound to the application context. Creating it queues an InitDownloadTask.
 * download looks up or adds the app for a URL, marks it DOWNLOADING and queues a FileDownloadTask.
 */
package com.Talterel.other;

import android.content.Context;

/**
 * 应用下载：首次使用时恢复下载列表
 */
public class AppDownloader {
	static AppDownloader instance;
	final Context context;

	private AppDownloader(Context context) {
		this.context = context.getApplicationContext();
		TaskExecutor.execute(new InitDownloadTask());
	}

	/**
	 * Synchronized so concurrent first calls create one instance and queue the init task only
	 * once. Later calls ignore their context.
	 */
	public static synchronized AppDownloader getInstance(Context context) {
		if (instance == null) {
			instance = new AppDownloader(context);
		}
		return instance;
	}

	/**
	 * Marks the app as downloading and fetches its file in the background.
	 */
	public void download(String url) {
		AppInfo app = DownloadDataManager.getInstance().getApp(url);
		app.setAppInstallState(InstallState.InstallStatus.DOWNLOADING);
		TaskExecutor.execute(new FileDownloadTask(context, app));
	}
}
