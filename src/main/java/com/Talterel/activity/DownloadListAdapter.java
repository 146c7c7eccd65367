/*
 * Shows the download list as three fixed groups, one per install state. Children are fetched fresh
 * from DownloadDataManager on every count, item and view call, so each redraw shows the current
 * states. Views are built new each time and convertView is ignored.
 */
package com.Talterel.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.Talterel.other.AppInfo;
import com.Talterel.other.DownloadDataManager;
import com.Talterel.other.InstallState.InstallStatus;

/**
 * One group for each download state, read anew from DownloadDataManager on every redraw.
 */
class DownloadListAdapter extends BaseExpandableListAdapter {
	/**
	 * Titles are in the same order as InstallStatus values, because group i maps to
	 * InstallStatus.values()[i]: 0 not installed, 1 downloading, 2 downloaded. Reordering either
	 * one breaks the mapping.
	 */
	private static final String[] TITLES = { "未下载", "正在下载", "已下载" };
	final Context context;

	DownloadListAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getGroupCount() {
		return TITLES.length;
	}

	@Override
	public int getChildrenCount(int group) {
		// Each call builds a new filtered list under the manager's lock and returns only its size.
		return DownloadDataManager.getInstance().getApps(InstallStatus.values()[group]).size();
	}

	@Override
	public Object getGroup(int group) {
		return TITLES[group];
	}

	@Override
	public Object getChild(int group, int child) {
		return DownloadDataManager.getInstance().getApps(InstallStatus.values()[group]).get(child);
	}

	@Override
	public long getGroupId(int group) {
		return group;
	}

	@Override
	public long getChildId(int group, int child) {
		return child;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int group, boolean expanded, View convertView, ViewGroup parent) {
		// The header shows the current child count; for example, "正在下载 (2)" when two apps are
		// downloading.
		return createText(TITLES[group] + " (" + getChildrenCount(group) + ")", 18);
	}

	@Override
	public View getChildView(int group, int child, boolean last, View convertView, ViewGroup parent) {
		return createText(((AppInfo) getChild(group, child)).getName(), 16);
	}

	private TextView createText(String text, int size) {
		TextView view = new TextView(context);
		view.setText(text);
		view.setTextSize(size);
		view.setPadding(48, 16, 16, 16);
		return view;
	}

	@Override
	public boolean isChildSelectable(int group, int child) {
		return false;
	}
}
