/*
 * Parses the whole body into one RewardInfo; if the body is not valid JSON or fromJson throws
 * JSONException, the error is printed and moreReward stays null.
 */
package com.Talterel.other;

import org.json.JSONException;
import org.json.JSONObject;

/**
* 表单提交返回的更多奖励信息
* */
public class MoreRewardResponse extends ApiResponse {
	
	/** 更多奖励信息 */
	private RewardInfo moreReward;

	public RewardInfo getMoreReward() {
		return moreReward;
	}

	@Override
	void parse(String jsonBodyStr) {
		try {
			JSONObject jsonObj = new JSONObject(jsonBodyStr);
			moreReward = RewardInfo.fromJson(jsonObj);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

}
