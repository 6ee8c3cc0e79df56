package com.cyvonix.im.lkxne.base;

import android.graphics.Bitmap;
import android.os.Message;
import android.widget.ImageView;

/**
 * Decodes path sized to the view, caches it, posts it to the UI handler and frees a task permit.
 */
class LoadImageTask implements Runnable {
	final ImageLoader loader;

	private final ImageView view;
	private final String path;

	LoadImageTask(ImageLoader loader, ImageView view, String path) {
		this.loader = loader;
		this.view = view;
		this.path = path;
	}

	@Override
	public void run() {
		ImageSize imageSize = loader.getImageSize(view);
		int width = imageSize.width;
		int height = imageSize.height;
		Bitmap bitmap = loader.decodeSampledBitmap(path, width, height);
		loader.putBitmap(path, bitmap);

		ImageMessage messageInfo = new ImageMessage(loader);
		// The bitmap sent is read back from the cache.
		messageInfo.bitmap = loader.getBitmap(path);
		messageInfo.view = view;
		messageInfo.path = path;

		Message msg = Message.obtain();
		msg.obj = messageInfo;
		loader.imageViewHandler.sendMessage(msg);
		// Released last, after sending; LoaderHandler waits on this permit.
		loader.taskPermits.release();
	}
}
