/*
 * A process-wide in-memory bitmap cache behind a lazily created, synchronized singleton.
 */
package com.cyvonix.im.lkxne.base;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * 内存中的图片缓存，按图片地址或本地路径保存
 */
public class BitmapCache {

	private static BitmapCache instance;

	/**
	 * sizeOf is not overridden, so LruCache counts entries and keeps at most 40 bitmaps whatever
	 * their size.
	 */
	private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(40);

	public static synchronized BitmapCache getInstance() {
		if (instance == null) {
			instance = new BitmapCache();
		}
		return instance;
	}

	public void addBitmap(String key, Bitmap bitmap) {
		// Null keys or bitmaps are skipped because LruCache rejects nulls.
		if (key != null && bitmap != null) {
			cache.put(key, bitmap);
		}
	}

	public Bitmap getBitmap(String key) {
		return key == null ? null : cache.get(key);
	}
}
