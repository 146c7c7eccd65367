/*
 * Keeps the application context and server URL in static fields, registers the package monitor,
 * and creates the downloader singleton. Run initialize before any request or SessionState lookup,
 * because those read these fields.
 */
package com.Talterel;

import android.content.Context;

import com.Talterel.other.AppDownloader;
import com.Talterel.other.PackageMonitor;

/**
 * 点金平台入口：宿主应用先调用 initialize，再打开积分墙
 */
public class DianJinPlatform {
	public static Context sContext;
	/** 平台服务器地址，由宿主应用传入 */
	public static String sServerUrl;

	public static void initialize(Context context, String serverUrl) {
		sContext = context.getApplicationContext();
		sServerUrl = serverUrl;
		PackageMonitor.register(sContext);
		AppDownloader.getInstance(sContext);
	}
}
