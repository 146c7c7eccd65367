/*
 * Request that adds the rate to the common fields, sent as a JSON number widened from float.
 */
package com.Talterel.other;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

class RateRequest extends ApiRequest {
	private float rate;

	RateRequest(Context context) {
		super(context);
	}

	void setRate(float rate) {
		this.rate = rate;
	}

	@Override
	protected void putParams(JSONObject object) throws JSONException {
		super.putParams(object);
		object.put("rate", (double) rate);
	}
}
