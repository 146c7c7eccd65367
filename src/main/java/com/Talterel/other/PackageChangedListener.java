/*
 * Listener for a web service call with a Void result; onResponse ignores both the request code and
 * the response, so completion triggers nothing here.
 */
package com.Talterel.other;

import com.Talterel.service.TalterelPackageChangedService;
import com.Talterel.webservice.WebServiceListener;

public class PackageChangedListener extends WebServiceListener<Void> {
	final TalterelPackageChangedService service;

	public PackageChangedListener(
			TalterelPackageChangedService talterelPackageChangedService) {
		this.service = talterelPackageChangedService;
	}

	@Override
	public void onResponse(int what, Void response) {
	}
}
