/*
 * Task that requests one page of the app list, PAGE_SIZE apps long. The page number starts at 1,
 * as OfferListController computes it. The listener is handed to Task.
 */
package com.Talterel.other;

import com.Talterel.webservice.WebServiceListener;

/**
 * 请求一页应用列表
 */
class AppListTask extends Task<AdvRewardResponse> {
	final int page;

	AppListTask(WebServiceListener<AdvRewardResponse> listener, int page) {
		super(listener);
		this.page = page;
	}

	@Override
	public Object request(Object... params) {
		return ApiRequests.requestTaskList(page, OfferListController.PAGE_SIZE);
	}
}
