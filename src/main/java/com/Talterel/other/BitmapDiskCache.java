/*
 * Stores bitmaps as PNG files in the cache directory, one file per key named from the key's hash,
 * and reads them back under the same name.
 */
package com.Talterel.other;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片文件缓存，存放在应用的缓存目录
 */
class BitmapDiskCache {
	private final File dir;

	BitmapDiskCache(Context context) {
		dir = context.getCacheDir();
	}

	private File file(String key) {
		// The name is the hex form of String.hashCode; for example, a key hashing to 255 maps to
		// "img_ff". Keys with equal hashes share one file.
		return new File(dir, "img_" + Integer.toHexString(key.hashCode()));
	}

	void put(Bitmap bitmap, String key) {
		if (bitmap == null) {
			return;
		}
		try {
			FileOutputStream out = new FileOutputStream(file(key));
			// PNG is lossless, so the quality value 100 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	Bitmap get(String key) {
		File file = file(key);
		// Returns null when no file exists; decodeFile also returns null for a file it cannot
		// decode.
		return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
	}
}
