package com.cyvonix.im.lkxne.base;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

class ImageViewHandler extends Handler {
	final ImageLoader loader;

	ImageViewHandler(ImageLoader loader) {
		super();
		this.loader = loader;
	}

	@Override
	public void handleMessage(Message msg) {
		ImageMessage msgInfo = (ImageMessage) msg.obj;
		ImageView imageView = msgInfo.view;
		Bitmap bitmap = msgInfo.bitmap;
		String path = msgInfo.path;
		// Sets the bitmap only while the view's tag still equals the loaded path; a null tag
		// throws.
		if (imageView.getTag().toString().equals(path)) {
			imageView.setImageBitmap(bitmap);
		}
	}
}
