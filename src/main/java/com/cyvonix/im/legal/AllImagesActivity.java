/*
 * Shows a grid of device images for picking, with OK and cancel buttons. onCreate binds views and
 * attaches listeners, then asks the media scanner to scan a fixed folder on external storage. If
 * storage is mounted, a progress dialog is shown and LoadImagesTask starts on a new thread.
 * showImages puts imagePaths into a PictureSelectAdapter and shows imageCount in the folder label.
 */
package com.cyvonix.im.legal;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvonix.im.lkxne.adapter.FileInfo;
import com.cyvonix.im.lkxne.adapter.PictureSelectAdapter;
import com.cyvonix.im.lkxne.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class AllImagesActivity extends BaseActivity {
	Context context = this;
	File currentFolder;
	List<FileInfo> imageItems = new ArrayList<FileInfo>();
	List<String> imagePaths = new ArrayList<String>();
	private GridView imageGrid;
	ProgressDialog loadingDialog;
	private PictureSelectAdapter imageAdapter;
	int imageCount = 0;
	int maxPictureCount;
	private Button okButton;
	private TextView folderNameView;
	private Button cancelButton;
	@SuppressLint("HandlerLeak")
	Handler handler = new ImagesHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_all_images);
		bindViews();
		bindListeners();
		scanAndLoadImages();
		LuximApplication.getInstance().addActivity(this);
	}

	private void bindViews() {
		imageGrid = (GridView) findViewById(R.id.all_images);
		folderNameView = (TextView) findViewById(R.id.flod_name);
		okButton = (Button) findViewById(R.id.ok);
		cancelButton = (Button) findViewById(R.id.cancel);
	}

	private void bindListeners() {
		okButton.setOnClickListener(new SaveSelectionClickListener(this));
		cancelButton.setOnClickListener(new CancelSelectionClickListener(this));
	}
	private void scanAndLoadImages() {
		// The scan broadcast goes out before the mount check, so it is sent even when storage is
		// unavailable.
		Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		String path=Environment.getExternalStorageDirectory() + "/Luxim/ne";
		File file = new File(path);
		Uri contentUri = Uri.fromFile(file);
		mediaScanIntent.setData(contentUri);
		sendBroadcast(mediaScanIntent);
		if (!Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
			Toast.makeText(context, "内存卡不可用", Toast.LENGTH_SHORT).show();
		} else {
			loadingDialog = ProgressDialog.show(context, null, "加载中。。。");
			(new Thread(new LoadImagesTask(this))).start();
		}
	}
	protected void showImages() {
		// A null currentFolder only adds a toast; the adapter is still set with whatever
		// imagePaths holds, which may be empty.
		if (currentFolder == null) {
			Toast.makeText(context, "没有图片", Toast.LENGTH_SHORT).show();
		}
		imageAdapter = new PictureSelectAdapter(context, imagePaths, R.layout.item_all_images);
		imageGrid.setAdapter(imageAdapter);
		// Appending "" turns the int into a string, because setText with an int would look it up
		// as a resource id.
		folderNameView.setText(imageCount + "");
	}
	HashSet<String> scannedDirs = new HashSet<String>();
	
	
}
