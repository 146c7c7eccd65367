/*
 * Request that adds the package names of the user-installed apps on the device to the API
 * parameters. putParams lets ApiRequest fill in its own fields first and then adds an "app_list"
 * JSON array. Apps are listed through PackageManager, and every package whose application flags
 * include FLAG_SYSTEM is left out, so preinstalled system apps are not sent. The context is kept
 * in a field because putParams takes no context argument.
 */
package com.Talterel.other;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取已安装的用户app应用列表
 */
public class InstalledAppsInfo extends ApiRequest {

	private Context context = null;

	public InstalledAppsInfo(Context context) {
		super(context);
		this.context = context;
	}

	private ArrayList<String> getInstalledAppNames(Context context) {
		final ArrayList<String> appNames = new ArrayList<String>();

		PackageManager pm = context.getPackageManager();
		List<PackageInfo> apps = pm.getInstalledPackages(0);

		for (PackageInfo packageInfo : apps) {
			// Keeps a package only if its FLAG_SYSTEM bit is clear.
			if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
				appNames.add(packageInfo.packageName);
			}
		}
		return appNames;
	}

	@Override
	protected void putParams(JSONObject object) throws JSONException {
		super.putParams(object);
		object.put("app_list", new JSONArray(getInstalledAppNames(context)));
	}
}
