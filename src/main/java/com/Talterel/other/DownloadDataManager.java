/*
 * Single in-memory list of downloaded apps shared by the downloader, the download screen and
 * package change handling; every method locks the instance. save writes the whole list to disk.
 * updateDownloadData reloads it and recomputes each app's state from the files present.
 */
package com.Talterel.other;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载列表，保存在应用目录的 download_list 文件中
 */
public class DownloadDataManager {
	static final String LIST_FILE = "download_list";
	private static DownloadDataManager instance = new DownloadDataManager();
	private ArrayList<AppInfo> downloadList = new ArrayList<AppInfo>();

	public static DownloadDataManager getInstance() {
		return instance;
	}

	public synchronized void initDownloadListDataManager() {
		// Starts an empty list; the saved file stays as it is until the next save.
		downloadList = new ArrayList<AppInfo>();
	}

	/**
	 * Restores the saved list; each app is downloaded when its file still exists.
	 */
	@SuppressWarnings("unchecked")
	public synchronized void updateDownloadData(Context context) {
		Object saved = SerializeUtils.loadObject(PathUtils.getFilePath(context, LIST_FILE));
		// When loadObject gives null, the current list is kept. The cast expects the object that
		// save wrote.
		if (saved != null) {
			downloadList = (ArrayList<AppInfo>) saved;
		}
		for (AppInfo app : downloadList) {
			// The state depends only on whether the file exists, so an app saved while DOWNLOADING
			// comes back as not installed unless its file is present.
			app.setAppInstallState(FileUtils.exists(context, app.getName()) ? InstallState.InstallStatus.DOWNLOADED
					: InstallState.InstallStatus.APP_NOT_INSTALLED);
		}
	}

	/**
	 * The app downloaded from url, added to the list if new; its name is the url's file name.
	 */
	synchronized AppInfo getApp(String url) {
		for (AppInfo app : downloadList) {
			// Matching is by exact URL, so the same app under two URLs gets two entries.
			if (url.equals(app.getDownloadUrl())) {
				return app;
			}
		}
		AppInfo app = new AppInfo();
		app.setDownloadUrl(url);
		app.setName(app.obtainAppIconName(url));
		// A new app joins the list in memory only and is persisted on the next save.
		downloadList.add(app);
		return app;
	}

	public synchronized List<AppInfo> getApps(InstallState.InstallStatus state) {
		List<AppInfo> apps = new ArrayList<AppInfo>();
		for (AppInfo app : downloadList) {
			if (app.getAppInstallState() == state) {
				apps.add(app);
			}
		}
		return apps;
	}

	synchronized void save(Context context) {
		SerializeUtils.saveObject(PathUtils.getFilePath(context, LIST_FILE), downloadList);
	}
}
