/*
 * Bottom-sliding popup offering camera, gallery and cancel buttons over a dimmed backdrop. The
 * caller's itemsOnClick handles camera and gallery taps, so it tells them apart by view id;
 * cancel, and a release above the button panel, close the popup. Its wiring runs in the
 * constructor, so the popup is ready once built and only needs to be shown.
 */
package com.cyvonix.im.lkxne.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.cyvonix.im.legal.R;
import com.cyvonix.im.lkxne.util.PhotoUtil;

public class PickPhotoPopup extends PopupWindow {

	private PhotoUtil manager;
	private Button cameraButton;
	private Button galleryButton;
	private Button cancelButton;

	/**
	 * Package-private so OutsideTouchListener can locate the button panel inside it.
	 */
	View contentView;

	public PickPhotoPopup(Activity context, View.OnClickListener itemsOnClick) {
		super(context);

		manager = PhotoUtil.getInstance(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflated without a parent, since the PopupWindow supplies the container through
		// setContentView.
		contentView = inflater.inflate(R.layout.popup_pick_photo, null);
		cameraButton = (Button) contentView.findViewById(R.id.btn_camera);
		galleryButton = (Button) contentView.findViewById(R.id.btn_gallery);
		cancelButton = (Button) contentView.findViewById(R.id.btn_cancel);
		cancelButton.setOnClickListener(new CancelClickListener(this));
		// Camera and gallery share one listener; the popup doesn't dismiss itself for them.
		cameraButton.setOnClickListener(itemsOnClick);
		galleryButton.setOnClickListener(itemsOnClick);

		setContentView(contentView);
		// Full width, only as tall as its content.
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setAnimationStyle(R.style.AnimBottom);
		// ARGB with alpha 0xb0 (176 of 255), a mostly opaque black that dims the screen behind the
		// panel.
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		setBackgroundDrawable(dw);
		// Attached to the whole content view so touches over the dimmed area reach
		// OutsideTouchListener.
		contentView.setOnTouchListener(new OutsideTouchListener(this));
	}
}
