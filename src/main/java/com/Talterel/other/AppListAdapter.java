/*
 * Backs the offer wall list. Apps accumulate page by page through addApps, and at most one row is
 * expanded at a time. Row clicks only report a position to the owner's listener. The owner calls
 * selectItem and redraws, and getView then builds the description and download button under the
 * selected row and records that view as advView.
 */
package com.Talterel.other;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分墙应用列表：每行图标与名称，点击展开详情与下载按钮
 */
class AppListAdapter extends BaseAdapter implements View.OnClickListener {
	static final String DEFAULT_ICON = "dianjin_default_icon.png";

	/** 行点击监听 */
	interface OnAppItemClickListener {
		void onAppItemClick(int position);
	}

	final Context context;
	private final List<AppInfo> apps = new ArrayList<AppInfo>();
	private OnAppItemClickListener listener;
	/**
	 * Index of the expanded row, -1 for none. It is kept when pages are appended and reset by
	 * clear.
	 */
	private int selected = -1;
	private View advView;

	AppListAdapter(Context context) {
		this.context = context;
	}

	void setOnAppItemClickListener(OnAppItemClickListener listener) {
		this.listener = listener;
	}

	void addApps(List<AppInfo> page) {
		apps.addAll(page);
		notifyDataSetChanged();
	}

	void clear() {
		apps.clear();
		selected = -1;
		notifyDataSetChanged();
	}

	/**
	 * Opens the item's detail, or closes it when it is already open.
	 */
	void selectItem(int position) {
		selected = (selected == position) ? -1 : position;
		// Cleared so a stale detail view is not handed out before the next getView draws the newly
		// selected row.
		advView = null;
	}

	/**
	 * The open item's detail view, or null when none is open or shown.
	 */
	View getAdvView() {
		return advView;
	}

	@Override
	public int getCount() {
		return apps.size();
	}

	@Override
	public Object getItem(int position) {
		return apps.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AppInfo app = apps.get(position);
		// Each row is built fresh and convertView is ignored, so a reused view never carries
		// another row's detail.
		LinearLayout item = new LinearLayout(context);
		item.setOrientation(LinearLayout.VERTICAL);
		LinearLayout row = new LinearLayout(context);
		ImageView icon = new ImageView(context);
		int size = DisplayUtils.dipToPx(context, 48);
		row.addView(icon, new LinearLayout.LayoutParams(size, size));
		ImageLoader.getInstance(context, DEFAULT_ICON).display(app.getIconUrl(), icon);
		TextView name = new TextView(context);
		name.setText(app.getName());
		name.setTextSize(18);
		row.addView(name);
		// The position stored in the tag tells onClick which row was tapped. Only the header row
		// gets this listener; the detail does not.
		row.setTag(Integer.valueOf(position));
		row.setOnClickListener(this);
		item.addView(row);
		if (position == selected) {
			LinearLayout detail = new LinearLayout(context);
			detail.setOrientation(LinearLayout.VERTICAL);
			TextView desc = new TextView(context);
			desc.setText(app.getDesc());
			detail.addView(desc);
			Button download = new Button(context);
			download.setText("下载");
			download.setOnClickListener(new DownloadClickListener(app));
			detail.addView(download);
			item.addView(detail);
			// Records the detail just drawn so the owner can reach it after the redraw.
			advView = detail;
		}
		return item;
	}

	@Override
	public void onClick(View row) {
		if (listener != null) {
			// Reports only the position; the selection changes only when the listener calls
			// selectItem.
			listener.onAppItemClick(((Integer) row.getTag()).intValue());
		}
	}
}
