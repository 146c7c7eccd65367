/*
 * Static file helpers: exists and delete resolve a bare filename through PathUtils.getFilePath for
 * the given context, touch stamps a file's modified time with the current clock, and readBytes
 * drains a stream into a byte array.
 */
package com.Talterel.other;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

public class FileUtils {
	public static void touch(String path) {
		new File(path).setLastModified(System.currentTimeMillis());
	}

	public static boolean exists(Context context, String filename) {

		File file = new File(PathUtils.getFilePath(context, filename));

		return file.exists();
	}

	/**
	 * Copies in 1 KB chunks until read returns -1, so a 2500-byte stream takes three reads of
	 * 1024, 1024 and 452; the caller's stream is closed here as well, so it cannot be reused
	 * afterwards.
	 */
	public static byte[] readBytes(InputStream inputStream) throws Exception {
		byte[] buffer = new byte[1024];
		int len = -1;
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		while ((len = inputStream.read(buffer)) != -1) {
			outStream.write(buffer, 0, len);
		}
		byte[] data = outStream.toByteArray();
		outStream.close();
		inputStream.close();
		return data;
	}

	public static void delete(Context context, String filename) {
		// delete's boolean result is not checked, so a file that exists but cannot be removed
		// fails silently.
		if (exists(context, filename)) {
			File file = new File(PathUtils.getFilePath(context, filename));
			file.delete();
		}
	}
}
