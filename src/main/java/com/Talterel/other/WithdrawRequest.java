/*
 * A balance request under its own type; it adds no parameters or behaviour.
 */
package com.Talterel.other;

import android.content.Context;

class WithdrawRequest extends BalanceRequest {

	WithdrawRequest(Context context) {
		super(context);
	}
}
