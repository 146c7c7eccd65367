package com.Talterel.other;

import com.Talterel.webservice.WebServiceListener;

/**
 * Task that requests a withdraw through ApiRequests and reports the result code to the listener as
 * an Integer response.
 */
public class RequestIntegerTask extends Task<Integer> {

	public RequestIntegerTask(WebServiceListener<Integer> listener) {
		super(listener);
	}

	@Override
	public Object request(Object... params) {
		return ApiRequests.requestWithdraw();
	}

	@Override
	protected void onResult(int resultCode, ApiResponse data) {
		getListener().onResponse(resultCode, 0);
	}

}
