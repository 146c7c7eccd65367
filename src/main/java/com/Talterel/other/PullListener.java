/*
 * Forwards the list's pull gestures to its controller: pulling down reloads from page 1, and
 * pulling up asks for the next page.
 */
package com.Talterel.other;

import com.Talterel.ui.widget.PullListView;

/**
 * 列表下拉刷新与加载更多
 */
class PullListener implements PullListView.OnPullListener {
	final OfferListController owner;

	PullListener(OfferListController owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh() {
		owner.refresh();
	}

	@Override
	public void onLoadMore() {
		owner.loadMore();
	}
}
