/*
 * Serializable reward built from JSON with lenient reads: a missing "desc" gives an empty string,
 * and a missing or non-numeric "money" gives 0.
 */
package com.Talterel.other;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 奖励信息：描述与金额
 */
public class RewardInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String desc;
	private float money;

	public static RewardInfo fromJson(JSONObject object) {
		RewardInfo info = new RewardInfo();
		info.desc = object.optString("desc");
		info.money = (float) object.optDouble("money", 0);
		return info;
	}

	public String getDesc() {
		return desc;
	}

	public float getMoney() {
		return money;
	}
}
