/*
 * Thin wrappers over android.util.Log. debug, log, warn and error map to the debug, info, warn and
 * error levels, and the overloads without a tag use "DianJin".
 */
package com.Talterel.other;

import android.util.Log;

public class Logger {
	private static final String TAG = "DianJin";

	public static void debug(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void debug(String msg) {
		Log.d(TAG, msg);
	}

	public static void log(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void warn(String tag, String msg) {
		Log.w(tag, msg);
	}

	public static void error(String msg) {
		Log.e(TAG, msg);
	}
}
