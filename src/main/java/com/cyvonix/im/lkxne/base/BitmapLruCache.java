/*
 * LRU cache of bitmaps, sized by byte count, so maxSize is a byte budget rather than an entry
 * count.
 */
package com.cyvonix.im.lkxne.base;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

class BitmapLruCache extends LruCache {
	final ImageLoader loader;

	BitmapLruCache(ImageLoader loader, int maxSize) {
		super(maxSize);
		this.loader = loader;
	}

	protected int bitmapSize(String key, Bitmap bitmap) {
		// Bytes per row times rows, e.g. 400 row bytes at 300 rows counts as 120000 toward
		// maxSize.
		return bitmap.getRowBytes() * bitmap.getHeight();
	}

	@Override
	protected int sizeOf(Object key, Object value) {
		// The raw LruCache hands back Objects, so a key that isn't a String or a value that isn't
		// a Bitmap throws ClassCastException here.
		return bitmapSize((String) key, (Bitmap) value);
	}
}
