/*
 * Builds the menu in code: a button whose click, handled by this view, opens the download manager,
 * and a checkbox that starts from the stored Preferences flag and reports its changes to a
 * MenuCheckListener.
 */
package com.Talterel.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.Talterel.activity.TalterelDownloadManagerActivity;
import com.Talterel.other.MenuCheckListener;
import com.Talterel.other.Preferences;

/**
 * 菜单：下载管理，保持菜单展开
 */
public class MenuView extends LinearLayout implements View.OnClickListener {

	public MenuView(Context context) {
		super(context);
		Button downloads = new Button(context);
		downloads.setText("下载管理");
		downloads.setOnClickListener(this);
		addView(downloads);
		CheckBox keepOpen = new CheckBox(context);
		keepOpen.setText("保持菜单展开");
		keepOpen.setChecked(Preferences.getInstance(context).isMenuChecked());
		keepOpen.setOnCheckedChangeListener(new MenuCheckListener(this));
		addView(keepOpen);
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(getContext(), TalterelDownloadManagerActivity.class);
		// getContext may not be an Activity, and starting an activity from a non-activity context
		// without FLAG_ACTIVITY_NEW_TASK throws.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		getContext().startActivity(intent);
	}
}
