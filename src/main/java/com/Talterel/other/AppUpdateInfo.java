package com.Talterel.other;

/**
 * Plain data holder with public fields; unset fields stay null or 0.
 */
public class AppUpdateInfo {

	public String packageName;// 包名
	public int versionCode;// 版本号
	public String title;// 应用名称
	public int count; // 任务个数
	public String description;// 应用描述
	public String iconUrl;// icon地址

}
