/*
 * Parses a response body whose JSON carries an integer action; a malformed body or missing action
 * is printed and leaves action unchanged, 0 by default.
 */
package com.Talterel.other;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionResponse extends ApiResponse {

	/**		积分兑换动作：动作标识 */
	private int action;
	
	public int getAction() {
		return action;
	}

	@Override
	void parse(String jsonBodyStr) {
		try {
			JSONObject jsonObj = new JSONObject(jsonBodyStr);
			action = jsonObj.getInt("action");
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

}
