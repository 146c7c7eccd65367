/*
 * Keeps the menu-checked flag, false until set, in a private SharedPreferences file. getInstance
 * returns a new wrapper on each call, but all wrappers share that file, and commit writes
 * synchronously.
 */
package com.Talterel.other;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 积分墙设置
 */
public class Preferences {
	private final SharedPreferences preferences;

	private Preferences(Context context) {
		preferences = context.getSharedPreferences("dianjin_preferences", Context.MODE_PRIVATE);
	}

	public static Preferences getInstance(Context context) {
		return new Preferences(context);
	}

	public void setMenuChecked(boolean checked) {
		preferences.edit().putBoolean("menu_checked", checked).commit();
	}

	public boolean isMenuChecked() {
		return preferences.getBoolean("menu_checked", false);
	}
}
