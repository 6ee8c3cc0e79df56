package com.cyvonix.im.lkxne.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.Response;
import com.cyvonix.im.lkxne.base.BitmapCache;

/**
 * 网络图片下载完成：按地址缓存并显示
 */
class ImageResponseListener implements Response.Listener<Bitmap> {
	private final String url;
	private final ImageView view;

	ImageResponseListener(String url, ImageView view) {
		this.url = url;
		this.view = view;
	}

	@Override
	public void onResponse(Bitmap bitmap) {
		BitmapCache.getInstance().addBitmap(url, bitmap);
		view.setImageBitmap(bitmap);
	}
}
