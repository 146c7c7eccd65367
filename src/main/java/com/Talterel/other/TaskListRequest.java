/*
 * Adds paging to the base request body: putParams first writes the parent's parameters, then page
 * and count, which are both zero unless the setters ran beforehand.
 */
package com.Talterel.other;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

class TaskListRequest extends ApiRequest {
	private int page;
	private int count;

	TaskListRequest(Context context) {
		super(context);
	}

	void setPage(int page) {
		this.page = page;
	}

	void setCount(int count) {
		this.count = count;
	}

	@Override
	protected void putParams(JSONObject object) throws JSONException {
		super.putParams(object);
		object.put("page", page);
		object.put("count", count);
	}
}
