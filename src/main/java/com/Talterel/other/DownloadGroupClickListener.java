/*
 * Returning true from onGroupClick tells ExpandableListView the click was handled, so tapping a
 * group header in the download list never expands or collapses it.
 */
package com.Talterel.other;

import android.view.View;
import android.widget.ExpandableListView;

import com.Talterel.activity.TalterelDownloadManagerActivity;

/**
 * 下载列表点击监听
 * */
public class DownloadGroupClickListener implements
		ExpandableListView.OnGroupClickListener {
	final TalterelDownloadManagerActivity activity;

	public DownloadGroupClickListener(
			TalterelDownloadManagerActivity talterelDownloadManagerActivity) {
		this.activity = talterelDownloadManagerActivity;
	}

	@Override
	public boolean onGroupClick(ExpandableListView expandableListView,
			View view, int groupPosition, long id) {
		return true;
	}
}
