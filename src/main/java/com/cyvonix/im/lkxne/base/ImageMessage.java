package com.cyvonix.im.lkxne.base;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Carries a loaded bitmap, its view and path to ImageViewHandler.
 */
class ImageMessage {
	final ImageLoader loader;

	Bitmap bitmap;
	ImageView view;
	String path;

	ImageMessage(ImageLoader loader) {
		this.loader = loader;
	}
}
