/*
 * Parses an app list reply into one PageInfo. The total comes from "total" (0 when absent), and
 * each "app_list" entry becomes an AppInfo appended in order.
 */
package com.Talterel.other;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用列表应答：app_list 中的应用及总数 total
 */
public class AdvRewardResponse extends ApiResponse {

	private PageInfo pageInfo = new PageInfo();

	public List<AppInfo> getAppList() {
		return pageInfo.apps;
	}

	PageInfo getPageInfo() {
		return pageInfo;
	}

	@Override
	void parse(String jsonBodyStr) {
		try {
			JSONObject jsonObj = new JSONObject(jsonBodyStr);
			pageInfo.total = jsonObj.optInt("total");
			JSONArray array = jsonObj.optJSONArray("app_list");
			// A missing app_list leaves the list empty. An entry that is not an object stops
			// parsing there, and the apps already added are kept.
			for (int i = 0; array != null && i < array.length(); i++) {
				pageInfo.apps.add(AppInfo.parseResponseData(array.getJSONObject(i)));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
