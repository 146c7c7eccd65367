/*
 * Dialog that shows the menu bar above a pull-to-refresh app list loaded page by page. onCreate
 * shows the loading view and posts a RefreshRunnable. refresh reloads from page 1 and loadMore
 * asks for the next page. The package-private helpers let the listeners and handlers created here
 * update the list and views.
 */
package com.Talterel.other;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.Talterel.ui.widget.PullListView;
import com.Talterel.ui.widget.ShowMenuLayout;

/**
 * 积分墙：菜单栏下的应用列表，分页加载
 */
public class OfferListController extends LoadingDialog {
	static final int PAGE_SIZE = 10;

	final Context context;
	final LoadListener loadListener;
	PullListView listView;
	PageInfo listData;
	private AppListAdapter listAdapter;
	/**
	 * Set when a page request is queued and cleared by stopLoading; loadMore does nothing while it
	 * is set.
	 */
	private boolean loading = false;

	public OfferListController(Context context, LoadListener loadListener) {
		super(context);
		this.context = context;
		this.loadListener = loadListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		listAdapter = new AppListAdapter(context);
		listAdapter.setOnAppItemClickListener(new ItemClickListener(this, listAdapter));
		listView = new PullListView(context);
		listView.setAdapter(listAdapter);
		listView.setOnPullListener(new PullListener(this));
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(new ShowMenuLayout(context));
		layout.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		setContentView(layout);
		showLoading();
		// Posting to this thread's Handler runs the first load after onCreate returns.
		new Handler().post(new RefreshRunnable(this));
	}

	/**
	 * Requests the page after the currentCount apps already listed.
	 */
	void requestAppList(int currentCount) {
		loading = true;
		// The page number comes from the count already listed: 0 gives page 1, and 20 gives page
		// 3.
		RequestHelper.enqueue(new AppListTask(new RefreshResponseListener(this, currentCount), currentCount / PAGE_SIZE + 1));
	}

	void loadMore() {
		if (!loading) {
			loading = true;
			// With 20 apps listed, 20 / 10 + 1 asks for page 3.
			RequestHelper.enqueue(new AppListTask(new LoadMoreResponseListener(this), listAdapter.getCount() / PAGE_SIZE + 1));
		}
	}

	/**
	 * Reloads the list from the first page.
	 */
	@Override
	public void refresh() {
		hideEmpty();
		showLoading();
		requestAppList(0);
	}

	void stopLoading() {
		loading = false;
	}

	void hideLoadingView() {
		hideLoading();
	}

	void showEmptyView() {
		showEmpty();
	}

	void resetAppList() {
		listAdapter.clear();
	}

	/**
	 * Appends the page's apps; count is the number of apps now listed.
	 */
	void updateAppList(PageInfo pageInfo, int count) {
		listAdapter.addApps(pageInfo.apps);
		// Stores the listed count so PagingUtils.hasMore can compare it with the server total; for
		// example, 20 listed of 35 keeps load-more enabled.
		pageInfo.count = count;
		listData = pageInfo;
		listView.setPullLoadEnable(PagingUtils.hasMore(listData));
	}

	AppListAdapter getListAdapter() {
		return listAdapter;
	}

	void handleAppItemClick(AppListAdapter adapter) {
		// Redrawing makes getView rebuild the detail under the selected row before the
		// ScrollHandler message is handled.
		adapter.notifyDataSetChanged();
		new ScrollHandler(this).sendEmptyMessage(0);
	}
}
