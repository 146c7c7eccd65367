/*
 * Links the package-change service to the records request: request runs ApiRequests.requestRecords
 * on the executor thread, and onResult, on the main thread, gives the listener only the result
 * code with a null body, then stops the owning service.
 */
package com.Talterel.service;

import com.Talterel.other.ApiRequests;
import com.Talterel.other.ApiResponse;
import com.Talterel.other.Task;
import com.Talterel.webservice.WebServiceListener;

/**
 * Reports the installed apps; the reply carries no data for the listener, and the service stops.
 */
class RecordsTask extends Task<Void> {
	final TalterelPackageChangedService service;

	RecordsTask(TalterelPackageChangedService service, WebServiceListener<Void> listener) {
		super(listener);
		this.service = service;
	}

	@Override
	public Object request(Object... params) {
		return ApiRequests.requestRecords();
	}

	@Override
	protected void onResult(int resultCode, ApiResponse data) {
		getListener().onResponse(resultCode, null);
		service.stopSelf();
	}
}
