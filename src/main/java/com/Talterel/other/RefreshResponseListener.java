package com.Talterel.other;

import android.widget.Toast;

import com.Talterel.webservice.WebServiceListener;

/**
 * Handles the reply to a refresh request on the offer list. currentCount is the number of apps
 * listed when the request was made. Loading is stopped, pull-to-refresh turned back on and the
 * loading view hidden on every result. On success the list is emptied first if it was empty before
 * the request, and the page is then merged. On failure, the empty view appears if nothing was
 * listed, and otherwise only the load-more footer is stopped.
 */
class RefreshResponseListener extends WebServiceListener<AdvRewardResponse> {

	final OfferListController owner;
	final int currentCount;
	
	RefreshResponseListener(OfferListController owner,int currentAppListCount) {
		this.owner = owner;
		this.currentCount = currentAppListCount;
	}

	@Override
	public void onResponse(int resultCode, AdvRewardResponse response) {
		owner.stopLoading();
		owner.listView.setPullRefreshEnable(true);
        owner.hideLoadingView();
		if (resultCode == 0) {
			// A refresh from zero listed apps resets the list before merging, so leftover entries
			// cannot join the first page.
			if (currentCount == 0) {
				owner.listView.setPullRefreshEnable(true);
                owner.resetAppList();
			}
			owner.listView.stopRefresh();
			Logger.log("TalterelOfferAppActivity", "refreshListOnResponseSucceeded currentAppListCount=" + currentCount + "---response.getAppList().size()=" + response.getAppList().size());
			
			// The new total is the count at request time plus this page: 0 + 20 gives 20 for a
			// first load, and 20 + 10 gives 30.
			owner.updateAppList(response.getPageInfo(),
                    currentCount
							+ response.getAppList().size());
			owner.loadListener.onLoadSucceeded();
		} else {
			owner.loadListener.onLoadFailed();
			if (currentCount == 0) {
				owner.showEmptyView();
			} else {
				owner.listView.stopLoadMore();
			}
			Toast.makeText(owner.context, "网络可能有问题,请检查网络", Toast.LENGTH_SHORT).show();
		}
	}
}
