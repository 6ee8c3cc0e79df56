package com.cyvonix.im.lkxne.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import com.cyvonix.im.legal.R;
import com.cyvonix.im.lkxne.base.BitmapCache;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用唯一的网络请求队列，以及网络图片加载
 */
public class ImageLoader {

	private static ImageLoader instance;

	/** 已加载的网络图片地址，供图片预览使用 */
	public static List<String> loadedUrls = new ArrayList<String>();

	private RequestQueue requestQueue;

	public static synchronized ImageLoader getInstance() {
		if (instance == null) {
			instance = new ImageLoader();
		}
		return instance;
	}

	public synchronized RequestQueue getRequestQueue(Context context) {
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(context.getApplicationContext());
		}
		return requestQueue;
	}

	public void loadImage(RequestQueue queue, String url, ImageView view) {
		url = CommonUtils.getImageUrl(url);
		if (url == null) {
			view.setImageResource(R.drawable.icon_no_portrait);
			return;
		}
		loadedUrls.add(url);
		Bitmap cached = BitmapCache.getInstance().getBitmap(url);
		if (cached != null) {
			view.setImageBitmap(cached);
			return;
		}
		view.setImageResource(R.drawable.icon_no_portrait);
		queue.add(new ImageRequest(url, new ImageResponseListener(url, view), 0, 0, Bitmap.Config.RGB_565, null));
	}
}
