/*
 * Process-wide bitmap cache keyed by URL, with every method synchronized on the single instance.
 * put never evicts; trimToSize removes entries until at most MAX_COUNT remain.
 */
package com.Talterel.other;

import android.graphics.Bitmap;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * 图片内存缓存，超出上限时先移除最久未用的
 */
class BitmapMemoryCache {
	static final int MAX_COUNT = 40;
	private static BitmapMemoryCache instance;
	/**
	 * Access order true makes get move an entry to the end, so iteration starts at the least
	 * recently used entry.
	 */
	private final LinkedHashMap<String, Bitmap> cache = new LinkedHashMap<String, Bitmap>(16, 0.75f, true);

	static synchronized BitmapMemoryCache getInstance() {
		if (instance == null) {
			instance = new BitmapMemoryCache();
		}
		return instance;
	}

	synchronized void put(String url, Bitmap bitmap) {
		cache.put(url, bitmap);
	}

	synchronized Bitmap get(String url) {
		return cache.get(url);
	}

	synchronized void trimToSize() {
		Iterator<Bitmap> least = cache.values().iterator();
		while (cache.size() > MAX_COUNT) {
			// Removing through the values iterator drops the oldest entries first; for example, at
			// 43 entries the three least recently used are removed.
			least.next();
			least.remove();
		}
	}
}
