/*
 * Hosts the download list in a full-screen expandable list. Every group is expanded once at
 * creation and a group click listener is installed. On each resume the activity posts a
 * DownloadRefreshRunnable that receives this activity.
 */
package com.Talterel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import com.Talterel.other.DownloadGroupClickListener;
import com.Talterel.other.DownloadRefreshRunnable;

/**
 * 下载管理：按状态分组列出下载的应用，各组始终展开
 */
public class TalterelDownloadManagerActivity extends Activity {
	private DownloadListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adapter = new DownloadListAdapter(this);
		ExpandableListView listView = new ExpandableListView(this);
		listView.setAdapter(adapter);
		// Expansion happens after setAdapter, because expandGroup works on the adapter's groups.
		for (int i = 0; i < adapter.getGroupCount(); i++) {
			listView.expandGroup(i);
		}
		listView.setOnGroupClickListener(new DownloadGroupClickListener(this));
		setContentView(listView);
	}

	@Override
	protected void onResume() {
		super.onResume();
		runOnUiThread(new DownloadRefreshRunnable(this));
	}

	/**
	 * Static accessor to the private adapter for helper classes that hold only the activity.
	 */
	public static BaseExpandableListAdapter getAdapter(TalterelDownloadManagerActivity activity) {
		return activity.adapter;
	}
}
