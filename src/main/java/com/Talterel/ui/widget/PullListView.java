/*
 * A ListView whose text header and footer trigger refresh and load-more, either when tapped or
 * after a vertical drag longer than PULL_DISTANCE that ends at the matching end of the list. Both
 * paths go through startRefresh and startLoadMore, which act only when that action is enabled and
 * a listener is set, and which switch the label to its busy text. The owner has to call
 * stopRefresh or stopLoadMore to put the idle label back.
 */
package com.Talterel.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 可下拉刷新、上拉加载更多的列表：拉动或点击头部刷新，拉动或点击底部加载更多
 */
public class PullListView extends ListView implements View.OnClickListener {
	/**
	 * Raw pixels between the down and up touch positions, with no density scaling.
	 */
	private static final int PULL_DISTANCE = 60;

	/** 刷新与加载更多监听 */
	public interface OnPullListener {
		void onRefresh();

		void onLoadMore();
	}

	private final TextView header;
	private final TextView footer;
	private OnPullListener listener;
	/**
	 * Refresh starts enabled and load-more disabled; the constructor hides the footer to match.
	 */
	private boolean refreshEnable = true;
	private boolean loadEnable = false;
	private float downY;

	public PullListView(Context context) {
		super(context);
		header = createLabel(context);
		footer = createLabel(context);
		addHeaderView(header);
		addFooterView(footer);
		// Sets the idle header text; setPullLoadEnable(false) then hides the footer and also
		// resets its text through stopLoadMore.
		stopRefresh();
		setPullLoadEnable(false);
	}

	private TextView createLabel(Context context) {
		TextView label = new TextView(context);
		label.setGravity(Gravity.CENTER);
		label.setPadding(0, 24, 0, 24);
		label.setOnClickListener(this);
		return label;
	}

	public void setOnPullListener(OnPullListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		refreshEnable = enable;
		header.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	public void setPullLoadEnable(boolean enable) {
		loadEnable = enable;
		footer.setVisibility(enable ? View.VISIBLE : View.GONE);
		stopLoadMore();
	}

	public void stopRefresh() {
		header.setText("下拉刷新");
	}

	public void stopLoadMore() {
		footer.setText("点击加载更多");
	}

	private void startRefresh() {
		if (refreshEnable && listener != null) {
			header.setText("正在刷新...");
			listener.onRefresh();
		}
	}

	private void startLoadMore() {
		if (loadEnable && listener != null) {
			footer.setText("正在加载...");
			listener.onLoadMore();
		}
	}

	@Override
	public void onClick(View view) {
		if (view == header) {
			startRefresh();
		} else {
			startLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// Positive when the finger moved down. For example, down at 100 and up at 200 gives
			// 100, which is over 60, so refresh starts if position 0 is visible. getCount includes
			// the header and footer, so load-more needs the footer row itself on screen.
			float pulled = event.getY() - downY;
			if (pulled > PULL_DISTANCE && getFirstVisiblePosition() == 0) {
				startRefresh();
			} else if (-pulled > PULL_DISTANCE && getLastVisiblePosition() == getCount() - 1) {
				startLoadMore();
			}
		}
		// Every event still reaches the superclass, so ordinary scrolling and row clicks keep
		// working alongside these pull checks.
		return super.onTouchEvent(event);
	}
}
