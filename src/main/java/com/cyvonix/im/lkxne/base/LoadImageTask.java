package com.cyvonix.im.lkxne.base;

import android.graphics.Bitmap;
import android.os.Message;
import android.widget.ImageView;

/**
 * Decodes url sized to the view, caches it, posts it to the UI handler and frees a task permit.
 */
class LoadImageTask implements Runnable {
	final ImageLoader loader;

	private final ImageView view;
	private final String url;

	LoadImageTask(ImageLoader loader, ImageView view, String url) {
		this.loader = loader;
		this.view = view;
		this.url = url;
	}

	@Override
	public void run() {
		ImageSize imageSize = loader.getImageSize(view);
		int width = imageSize.width;
		int height = imageSize.height;
		Bitmap bitmap = loader.decodeSampledBitmap(url, width, height);
		loader.putBitmap(url, bitmap);

		ImageMessage messageInfo = new ImageMessage(loader);
		// The bitmap sent is read back from the cache.
		messageInfo.bitmap = loader.getBitmap(url);
		messageInfo.view = view;
		messageInfo.url = url;

		Message msg = Message.obtain();
		msg.obj = messageInfo;
		loader.imageViewHandler.sendMessage(msg);
		// Released last, after sending; LoaderHandler waits on this permit.
		loader.taskPermits.release();
	}
}
