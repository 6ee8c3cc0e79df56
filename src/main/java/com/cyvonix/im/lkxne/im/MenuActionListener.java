/*
 * One click handler for both buttons of the image popup, chosen by view id.
 */
package com.cyvonix.im.lkxne.im;

import android.view.View;

import com.cyvonix.im.legal.R;

/**
 * 发图片弹窗：拍照（1001）或从相册选（1002）
 */
class MenuActionListener implements View.OnClickListener {
	final IMChatActivity activity;

	MenuActionListener(IMChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The popup is closed first for any view, even one with neither id.
		activity.morePopup.dismiss();
		if (v.getId() == R.id.btn_camera) {
			activity.imageHelper.takePhoto();
		} else if (v.getId() == R.id.btn_gallery) {
			activity.imageHelper.pickPhoto();
		}
	}
}
