package com.cyvonix.im.lkxne.util;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * 拍照（1001）、相册选图（1002）与裁剪（1003），结果回到最近一次 getInstance 传入的页面
 */
public class PhotoUtil {

	private static PhotoUtil instance;
	private Activity activity;
	private Uri imageUri;
	private int aspectX = 1, aspectY = 1, outputX = 160, outputY = 160;

	public static synchronized PhotoUtil getInstance(Activity activity) {
		if (instance == null) {
			instance = new PhotoUtil();
		}
		instance.activity = activity;
		return instance;
	}

	public void setCropSize(int aspectX, int aspectY, int outputX, int outputY) {
		this.aspectX = aspectX;
		this.aspectY = aspectY;
		this.outputX = outputX;
		this.outputY = outputY;
	}

	/** 拍照，照片写入 getImageUri() */
	public void takePhoto() {
		imageUri = Uri.fromFile(new File(ImageUtil.getCacheDir(), System.currentTimeMillis() + ".jpg"));
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
		activity.startActivityForResult(intent, 1001);
	}

	/** 从相册选择 */
	public void pickPhoto() {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		activity.startActivityForResult(intent, 1002);
	}

	/** 裁剪，结果的 "data" 为裁剪后的图片 */
	public void cropImage(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", aspectX);
		intent.putExtra("aspectY", aspectY);
		intent.putExtra("outputX", outputX);
		intent.putExtra("outputY", outputY);
		intent.putExtra("return-data", true);
		activity.startActivityForResult(intent, 1003);
	}

	public Uri getImageUri() {
		return imageUri;
	}

	/** file 地址直接取路径，content 地址查媒体库的文件路径 */
	public File getFileFromUri(Uri uri) {
		if ("file".equals(uri.getScheme())) {
			return new File(uri.getPath());
		}
		String path = null;
		Cursor cursor = activity.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				path = cursor.getString(0);
			}
			cursor.close();
		}
		return path == null ? null : new File(path);
	}
}
