package com.cyvonix.im.lkxne.base;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Carries a loaded bitmap, its view and url to ImageViewHandler.
 */
class ImageMessage {
	final ImageLoader loader;

	Bitmap bitmap;
	ImageView view;
	String url;

	ImageMessage(ImageLoader loader) {
		this.loader = loader;
	}
}
