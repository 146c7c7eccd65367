/*
 * Three states an app in the download list moves through. Their declaration order is also the
 * download screen's group order.
 */
package com.Talterel.other;

public class InstallState {

	/** 应用下载安装状态 */
	public enum InstallStatus {
		APP_NOT_INSTALLED, DOWNLOADING, DOWNLOADED
	}
}
