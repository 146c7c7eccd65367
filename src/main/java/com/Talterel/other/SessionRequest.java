/*
 * Request that carries only the common fields: command, version, session key and public key.
 */
package com.Talterel.other;

import android.content.Context;

class SessionRequest extends ApiRequest {

	SessionRequest(Context context) {
		super(context);
	}
}
