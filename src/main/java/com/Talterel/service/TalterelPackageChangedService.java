/*
 * Each start queues one RecordsTask through RequestHelper, and that task stops this service when
 * its reply arrives; START_NOT_STICKY keeps the system from recreating the service after its
 * process is killed unless a start is pending.
 */
package com.Talterel.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.Talterel.other.PackageChangedListener;
import com.Talterel.other.RequestHelper;

/**
 * 应用安装或卸载后上报已安装的应用，然后停止
 */
public class TalterelPackageChangedService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		RequestHelper.enqueue(new RecordsTask(this, new PackageChangedListener(this)));
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
