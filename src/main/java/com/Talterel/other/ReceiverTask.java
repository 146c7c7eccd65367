/*
 * Reloading comes first so the download list is current before the service starts.
 * updateDownloadData locks the manager, so this can wait while a save is running.
 */
package com.Talterel.other;

import android.content.Context;
import android.content.Intent;

import com.Talterel.service.TalterelPackageChangedService;

/**
 * Refreshes the download states and starts the service that reports the installed apps.
 */
class ReceiverTask implements Runnable {
	final PackageChangeReceiver receiver;
	final Context context;

	ReceiverTask(PackageChangeReceiver receiver, Context context) {
		this.receiver = receiver;
		this.context = context;
	}

	@Override
	public void run() {
		DownloadDataManager.getInstance().updateDownloadData(context);
		context.startService(new Intent(context, TalterelPackageChangedService.class));
	}
}
