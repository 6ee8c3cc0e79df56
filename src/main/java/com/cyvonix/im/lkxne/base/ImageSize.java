/*
 * Target width and height that LoadImageTask passes to decodeSampledBitmap.
 */
package com.cyvonix.im.lkxne.base;

class ImageSize {
	final ImageLoader loader;

	int width, height;

	ImageSize(ImageLoader loader) {
		this.loader = loader;
	}
}
