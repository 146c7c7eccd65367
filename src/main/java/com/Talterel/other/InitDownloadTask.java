/*
 * On each run, initializes the DownloadDataManager singleton's download list and then refreshes
 * its data with the platform's static context; the init call comes first so the update works on a
 * list that has been set up.
 */
package com.Talterel.other;

import com.Talterel.DianJinPlatform;

final class InitDownloadTask implements Runnable {
	@Override
	public void run() {
		DownloadDataManager.getInstance().initDownloadListDataManager();
		DownloadDataManager.getInstance().updateDownloadData(DianJinPlatform.sContext);
	}
}
