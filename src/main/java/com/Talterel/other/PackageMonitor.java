/*
 * Registers a receiver on the given context for package added and removed broadcasts. The
 * "package" data scheme is needed because these broadcasts carry a package URI, and a filter
 * without a scheme would not match them.
 */
package com.Talterel.other;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 监听应用的安装与卸载
 */
public class PackageMonitor {

	public static void register(Context context) {
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_PACKAGE_ADDED);
		filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
		filter.addDataScheme("package");
		context.registerReceiver(new PackageChangeReceiver(new PackageMonitor()), filter);
	}
}
