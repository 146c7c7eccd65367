/*
 * Balance query that adds the account type's constant name, such as "DEFAULT", to the common
 * fields. Call setAccountType first, because a null type fails in putParams.
 */
package com.Talterel.other;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

class BalanceRequest extends ApiRequest {
	private AccountType accountType;

	BalanceRequest(Context context) {
		super(context);
	}

	void setAccountType(AccountType accountType) {
		this.accountType = accountType;
	}

	@Override
	protected void putParams(JSONObject object) throws JSONException {
		super.putParams(object);
		object.put("account_type", accountType.name());
	}
}
