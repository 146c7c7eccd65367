/*
 * A request that adds nothing to the base ApiRequest; its constructor only passes the context on.
 */
package com.Talterel.other;

import android.content.Context;

class UserInfoRequest extends ApiRequest {

	UserInfoRequest(Context context) {
		super(context);
	}
}
