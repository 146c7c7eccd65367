/*
 * Platform request that adds the ad id, action number and client time to the common fields. Fields
 * that are never set are sent as 0.
 */
package com.Talterel.other;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

class AdvRewardRequest extends ApiRequest {
	private int advId;
	private int actionNum;
	private int clientTime;

	AdvRewardRequest(Context context) {
		super(context);
	}

	void setAdvId(int advId) {
		this.advId = advId;
	}

	void setActionNum(int actionNum) {
		this.actionNum = actionNum;
	}

	void setClientTime(int clientTime) {
		this.clientTime = clientTime;
	}

	@Override
	protected void putParams(JSONObject object) throws JSONException {
		// Calling super first puts command, version and the session fields into the same JSON
		// object as these.
		super.putParams(object);
		object.put("adv_id", advId);
		object.put("action_num", actionNum);
		object.put("client_time", clientTime);
	}
}
