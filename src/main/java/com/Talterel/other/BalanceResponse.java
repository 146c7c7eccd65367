/*
 * Reads the balance from the reply body. When "balance" is absent or not numeric, the error is
 * printed and balance stays 0.
 */
package com.Talterel.other;

import org.json.JSONException;
import org.json.JSONObject;

public class BalanceResponse extends ApiResponse {

	/** 账户余额 */
	private float balance;

	public float getBalance() {
		return balance;
	}

	@Override
	void parse(String jsonBodyStr) {
		try {
			balance = (float) new JSONObject(jsonBodyStr).getDouble("balance");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
