/*
 * Lets the user review and edit profile text fields and the profile photo, then saves them to the
 * server. Views are bound in onViewChanged of AccountSetActivity_, which then calls refreshViews
 * to fill them from prefs. A new photo arrives through onActivityResult, is saved to a local file
 * and its path is kept in localPath. saveInfo later uses localPath to decide whether the file must
 * be uploaded first. The upload's file path is joined to a base URL and sent with the text fields
 * in a user.update request.
 */
package com.cyvonix.im.legal;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.volley.RequestQueue;
import com.cyvonix.im.lkxne.base.BaseActivity;
import com.cyvonix.im.lkxne.base.BitmapCache;
import com.cyvonix.im.lkxne.base.LoadingDialog;
import com.cyvonix.im.legal.json.BaseResponse;
import com.cyvonix.im.legal.json.UpdateUserRequest;
import com.cyvonix.im.legal.json.UploadResponse;
import com.cyvonix.im.lkxne.net.JsonRequest;
import com.cyvonix.im.lkxne.util.CommonUtils;
import com.cyvonix.im.lkxne.util.FileUploader;
import com.cyvonix.im.lkxne.util.ImageLoader;
import com.cyvonix.im.lkxne.util.ImageUtil;
import com.cyvonix.im.lkxne.util.PhotoUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountSetActivity extends BaseActivity {

	Context context = this;
	PhotoUtil photoUtil;
	PhotoPopupActions popupActions = new PhotoPopupActions(this);
	private View rootView;
	LinearLayout headerLayout;

	LinearLayout emailLayout;
	LinearLayout trueNameLayout;
	LinearLayout nicknameLayout;
	LinearLayout addressLayout;
	ImageView netHeaderImage;

	ImageView localHeaderImage;

	TextView nicknameView;
	TextView trueNameView;
	TextView addressView;
	TextView emailView;
	private String localPath;
	private ImageLoader imageLoader;
	private RequestQueue requestQueue;
	LoadingDialog loadingDialog;

	Button saveButton;
	/**
	 * Holds the files for one upload; uploadAndSave clears it before adding, so it carries only
	 * the current photo into FileUploader.
	 */
	private List<File> pendingFiles = new ArrayList<File>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Starts as the stored photo URL, so with no new pick localPath equals prefs.photo() and
		// uploadAndSave skips the upload.
		localPath = prefs.photo().get();
		photoUtil = PhotoUtil.getInstance(this);
		photoUtil.setCropSize(1, 1, 160, 160);
		// Inflated apart from the content view; showPhotoPopup uses it only as the anchor passed
		// to showAtLocation.
		rootView = getLayoutInflater().inflate(R.layout.activity_setting_account, null);
		imageLoader = ImageLoader.getInstance();
		requestQueue = ImageLoader.getInstance().getRequestQueue(context);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is handled, and any other result code, for any request, shows the failure
		// toast. Code 1001 crops the URI held by photoUtil, 1002 crops the URI returned in data,
		// and 1003 carries the finished bitmap in the data extra.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1001:
				PhotoUtil.getInstance(this).cropImage(photoUtil.getImageUri());
				break;
			case 1002:
				Uri uri = data.getData();
				PhotoUtil.getInstance(this).cropImage(uri);
				break;
			case 1003:
				onBitmapSelected((Bitmap) data.getParcelableExtra("data"));
				break;
			default:
				break;
			}
		} else {
			Toast.makeText(context, "获取图片失败！", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Swaps the header from the network image to the new local bitmap and saves it to a file whose
	 * path becomes localPath. loadedUrls is reset to just that path and the bitmap is cached under
	 * it, so the cache key matches the file saveInfo will upload.
	 */
	private void onBitmapSelected(Bitmap bitmap) {
		localHeaderImage.setImageBitmap(bitmap);
		localPath = ImageUtil.saveBitmap(bitmap);
		System.out.println(localPath);
		netHeaderImage.setVisibility(View.GONE);
		localHeaderImage.setVisibility(View.VISIBLE);
		ImageLoader.loadedUrls.clear();
		BitmapCache.getInstance().addBitmap(localPath, bitmap);
		ImageLoader.loadedUrls.add(localPath);
	}

	void onHeaderClick() {
	}

	void editNickname() {

		showEditDialog("昵称", nicknameView.getText().toString(), nicknameView);
	}

	void editTrueName() {
		showEditDialog("真实姓名", trueNameView.getText().toString(), trueNameView);
	}

	void editAddress() {
		showEditDialog("地址", addressView.getText().toString(), addressView);
	}

	void editEmail() {
		showEditDialog("邮箱", emailView.getText().toString(), emailView);
	}

	/**
	 * One dialog serves every text field: typeName labels it, valueText seeds the EditText, and
	 * FieldEditListener gets the EditText, dialog, label and target TextView.
	 */
	private void showEditDialog(String typeName, String valueText, final TextView view) {
		AlertDialog dialog = new AlertDialog.Builder(context).create();
		// show runs before window.setContentView because AlertDialog installs its own content when
		// first shown, which would replace a layout set earlier.
		dialog.show();
		Window window = dialog.getWindow();
		// AlertDialog sets FLAG_ALT_FOCUSABLE_IM when its own content has no text input, which
		// keeps the soft keyboard from this EditText; clearing the flag lets the keyboard open.
		window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		window.setContentView(R.layout.dialog_chang_account);
		TextView type = (TextView) window.findViewById(R.id.acount_type);
		EditText value = (EditText) window.findViewById(R.id.value);

		value.setText(valueText);
		Button saveButton = (Button) window.findViewById(R.id.save);
		type.setText(typeName);
		saveButton.setOnClickListener(new FieldEditListener(this, value, dialog, typeName, view));

	}

	/**
	 * Example: with stored photo "p" and no new pick, localPath is "p", so uploadAndSave finds the
	 * two equal and sends "p" unchanged. After a new bitmap, localPath is a local file path and
	 * that file is uploaded first. An empty localPath sends the stored value as it is.
	 */
	void saveInfo() {
		if (CommonUtils.isEmpty(localPath)) {
			updateUserInfo(prefs.photo().get());
		} else {
			uploadAndSave();
		}

	}

	/**
	 * photoUrl is sent as the photo. The other fields are read from the views at call time.
	 * The address is not sent.
	 */
	private void updateUserInfo(String photoUrl) {
		UpdateUserRequest request = new UpdateUserRequest();
		request.setPhoto(photoUrl);
		request.setUserId(prefs.userId().get() + "");
		request.setTrueName(trueNameView.getText().toString());
		request.setUserName(nicknameView.getText().toString());
		request.setEmail(emailView.getText().toString());
		// SaveAccountListener receives photoUrl, the URL actually sent, not localPath.
		JsonRequest<BaseResponse> jsonRequest = new JsonRequest<BaseResponse>("user.update", request,
				BaseResponse.class, new SaveAccountListener(this, photoUrl), new AccountErrorListener(this));
		requestQueue.add(jsonRequest);

	}

	void uploadAndSave() {
		if (localPath.equals(prefs.photo().get())) {
			updateUserInfo(localPath);
		} else {
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("userId", prefs.userId().get());
			String uploadUrl = "http://upload.example/multiUpload.do";
			File file = new File(localPath);
			pendingFiles.clear();
			pendingFiles.add(file);
			// FileUploader.uploadFile returns a string that fastjson maps onto UploadResponse.
			// This runs on the thread that called uploadAndSave, and AccountSetActivity_ sends
			// that call to BackgroundExecutor.
			String response = FileUploader.uploadFile(pendingFiles, param, uploadUrl);
			UploadResponse uploadResponse = JSON.parseObject(response, UploadResponse.class);
			if (uploadResponse.isSuccess()) {
				String url = "http://upload.example/multiUpload.do";
				// baseUrl keeps the upload URL up to and including its last slash, so for a URL
				// ending in /multiUpload.do only the file name is dropped. The first returned
				// file's path is appended to form the photo URL.
				String baseUrl = url.substring(0, url.lastIndexOf("/")) + "/";
				updateUserInfo(baseUrl + uploadResponse.getFiles().get(0).getPath());
			} else {

				loadingDialog.dismiss();
			}
		}
	}

	void refreshViews() {
		// Created here, after the views are bound, so the upload path in uploadAndSave can dismiss
		// it when an upload fails.
		loadingDialog = new LoadingDialog(context);
		// 头像预览只显示头像
		ImageLoader.loadedUrls.clear();
		imageLoader.loadImage(requestQueue, prefs.photo().get(), netHeaderImage);
		nicknameView.setText(prefs.userName().get());
		trueNameView.setText(prefs.trueName().get());
		addressView.setText("云南 昆明");
		emailView.setText(prefs.email().get());
	}

	void showPhotoPopup() {
		View view = getLayoutInflater().inflate(R.layout.item_popupwindows, null);
		// 产生一个PopupWindow
		PopupWindow popupWindow = new PopupWindow(context);
		popupWindow.setWidth(LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setContentView(view);
		popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
		Button camera = (Button) view.findViewById(R.id.item_popupwindows_camera);
		Button photo = (Button) view.findViewById(R.id.item_popupwindows_Photo);
		Button cancel = (Button) view.findViewById(R.id.item_popupwindows_cancel);
		camera.setOnClickListener(new AccountSetTakePhotoClickListener(this, popupWindow));
		photo.setOnClickListener(new AccountSetPickPhotoClickListener(this, popupWindow));
		cancel.setOnClickListener(new PopupDismissListener(this, popupWindow));
	}

	void openGallery() {
		Intent intent = new Intent(context, GalleryActivity.class);
		intent.putExtra("position", 0);
		intent.putExtra("net_image", true);
		startActivity(intent);

	}

	@Override
	protected void onDestroy() {
		photoUtil = null;
		super.onDestroy();
	}

}
