/*
 * Parses a user-info reply only for public_key, storing it in the shared SessionState; JSON that
 * does not parse is printed and leaves the stored key as it was.
 */
package com.Talterel.other;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoResponse extends ApiResponse {

	/**
	 * A public_key in the reply (sent with error 1001) replaces the session's public key.
	 */
	@Override
	void parse(String jsonBodyStr) {
		try {
			JSONObject jsonObj = new JSONObject(jsonBodyStr);
			if (jsonObj.has("public_key")) {
				SessionState.getInstance().publicKey = jsonObj.getString("public_key");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
