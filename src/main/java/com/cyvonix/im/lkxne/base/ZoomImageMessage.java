/*
 * Carries a bitmap, its ZoomImageView and url from LocalImageTask to ZoomImageViewHandler.
 */
package com.cyvonix.im.lkxne.base;

import android.graphics.Bitmap;

class ZoomImageMessage {
	final ImageLoader loader;

	Bitmap bitmap;
	ZoomImageView view;
	String url;

	ZoomImageMessage(ImageLoader loader) {
		this.loader = loader;
	}
}
