/*
 * Loads one image for a ZoomImageView from the disk cache, or downloads it, then hands the bitmap
 * to the UI handler and frees a task permit.
 */
package com.cyvonix.im.lkxne.base;

import android.graphics.Bitmap;
import android.os.Message;

import java.io.File;

class LocalImageTask implements Runnable {
	final ImageLoader loader;

	private final String url;
	private final ZoomImageView view;

	LocalImageTask(ImageLoader loader, String url, ZoomImageView view) {
		this.loader = loader;
		this.url = url;
		this.view = view;
	}

	@Override
	public void run() {
		File file = new File(loader.getCachePath(url));
		// A cached file is decoded at a 720 by 1280 target and put in memory under the url, not
		// the file path.
		if (file.exists()) {
			Bitmap bitmap = loader.decodeSampledBitmap(file.getPath(), 720,
					1280);
			loader.putBitmap(url, bitmap);
		} else {
			// Both branches converge on getBitmap(url) below.
			loader.downloadImage(url);
		}

		ZoomImageMessage messageInfo = new ZoomImageMessage(loader);
		messageInfo.bitmap = loader.getBitmap(url);
		messageInfo.view = view;
		messageInfo.url = url;

		Message msg = Message.obtain();
		msg.obj = messageInfo;
		loader.zoomImageViewHandler.sendMessage(msg);
		// Frees the slot LoaderHandler waits on, letting it dispatch the next task.
		loader.taskPermits.release();
	}
}
