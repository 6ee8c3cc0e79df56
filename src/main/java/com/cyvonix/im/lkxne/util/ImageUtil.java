package com.cyvonix.im.lkxne.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.ImageView;

import com.cyvonix.im.legal.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片解码、保存与显示
 */
public class ImageUtil {

	private static final int MAX_SIZE = 1024;

	/**
	 * 图片保存目录
	 */
	public static File getImageDir() {
		File dir = new File(Environment.getExternalStorageDirectory(), "Luxim/ne");
		dir.mkdirs();
		return dir;
	}

	public static File getCacheDir() {
		File dir = new File(getImageDir(), "cache");
		dir.mkdirs();
		return dir;
	}

	/**
	 * 按不超过 1024 像素的边长解码本地图片
	 */
	public static Bitmap decodeSampledFile(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inSampleSize = sampleSize(options, MAX_SIZE, MAX_SIZE);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	public static Bitmap decodeSampledResource(Resources res, int resId, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(res, resId, options);
		options.inSampleSize = sampleSize(options, reqWidth, reqHeight);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeResource(res, resId, options);
	}

	private static int sampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		int sample = 1;
		while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
			sample *= 2;
		}
		return sample;
	}

	/**
	 * 保存为 JPEG，返回文件路径
	 */
	public static String saveBitmap(Bitmap bitmap) {
		File file = new File(getImageDir(), System.currentTimeMillis() + ".jpg");
		try {
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return file.getPath();
	}

	/**
	 * 显示网络图片，地址为空时显示默认头像
	 */
	public static void loadImage(Context context, String url, ImageView view) {
		String path = CommonUtils.getImageUrl(url);
		RequestCreator request = path != null && path.startsWith("/") ? Picasso.with(context).load(new File(path)) : Picasso.with(context).load(path);
		request.placeholder(R.drawable.icon_no_portrait).into(view);
	}
}
