/*
 * Base of all platform requests. Subclasses override putParams, call super first, then add their
 * own fields. ResponseFactory fills one JSON object through this method and posts it.
 */
package com.Talterel.other;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 平台请求：以一个JSON对象POST到服务器
 */
public abstract class ApiRequest {
	private short command;
	private byte version;

	public ApiRequest(Context context) {
	}

	public void setCommand(short command) {
		this.command = command;
	}

	public void setVersion(byte version) {
		this.version = version;
	}

	protected void putParams(JSONObject object) throws JSONException {
		object.put("command", command);
		object.put("version", version);
		// Both keys are read from SessionState each time params are built. A null key leaves its
		// field out, because org.json removes null-valued entries.
		object.put("session_key", SessionState.getInstance().sessionKey);
		object.put("public_key", SessionState.getInstance().publicKey);
	}
}
