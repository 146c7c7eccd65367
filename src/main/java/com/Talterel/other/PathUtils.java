/*
 * Builds the path of a named file in the app's private files directory.
 */
package com.Talterel.other;

import android.content.Context;

import java.io.File;

class PathUtils {

	static String getFilePath(Context context, String name) {
		return new File(context.getFilesDir(), name).getPath();
	}
}
