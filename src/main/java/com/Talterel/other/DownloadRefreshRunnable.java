/*
 * Logs, then tells the download manager activity's adapter that its data changed so the list
 * redraws; run it on the main thread, where adapter change notices belong.
 */
package com.Talterel.other;

import com.Talterel.activity.TalterelDownloadManagerActivity;

public class DownloadRefreshRunnable implements Runnable {
	final TalterelDownloadManagerActivity activity;

	public DownloadRefreshRunnable(
			TalterelDownloadManagerActivity talterelDownloadManagerActivity) {
		this.activity = talterelDownloadManagerActivity;
	}

	@Override
	public void run() {
		Logger.debug("TalterelDownloadManagerActivity", "onResume");
		TalterelDownloadManagerActivity.getAdapter(activity).notifyDataSetChanged();
	}
}
