/*
 * Runs on the thread that created it and applies bitmaps posted by LocalImageTask to their zoom
 * views.
 */
package com.cyvonix.im.lkxne.base;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class ZoomImageViewHandler extends Handler {
	final ImageLoader loader;

	ZoomImageViewHandler(ImageLoader loader) {
		super();
		this.loader = loader;
	}

	@Override
	public void handleMessage(Message msg) {
		ZoomImageMessage msgInfo = (ZoomImageMessage) msg.obj;
		ZoomImageView imageView = msgInfo.view;
		Bitmap bitmap = msgInfo.bitmap;
		String url = msgInfo.url;
		// Applies the bitmap only while the view's tag still equals the loaded url, so a view
		// rebound to another url keeps its newer image.
		if (imageView.getTag().toString().equals(url)) {
			imageView.setImageBitmap(bitmap);
		}
	}
}
