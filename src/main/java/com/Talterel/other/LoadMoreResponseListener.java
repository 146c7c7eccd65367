package com.Talterel.other;

import android.widget.Toast;

import com.Talterel.webservice.WebServiceListener;

/**
 * Handles the reply to a load-more request on the offer list. The loading state is cleared
 * whatever the result. On result code 0 the next page is merged into the list. On any other code,
 * pull-to-load stays on only if the current list data still has more pages, and a network toast is
 * shown.
 */
class LoadMoreResponseListener extends WebServiceListener<AdvRewardResponse> {

	final OfferListController owner;
	
	LoadMoreResponseListener(OfferListController owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(int resultCode, AdvRewardResponse response) {
		owner.stopLoading();
		if (resultCode == 0) {
			// The new total, as refresh passes: the apps listed plus this page.
			owner.updateAppList(response
                    .getPageInfo(),
					owner.getListAdapter().getCount() + response.getAppList().size());
		} else {
			owner.listView.setPullLoadEnable(PagingUtils
                    .hasMore(owner.listData));
			Toast.makeText(owner.context, "网络可能有问题,请检查网络", Toast.LENGTH_SHORT)
					.show();
		}
	}
}
