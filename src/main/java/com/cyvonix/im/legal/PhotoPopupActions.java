/*
 * Passes the avatar popup's take-photo and pick-from-gallery choices to the PhotoUtil instance
 * obtained for the account settings activity.
 */
package com.cyvonix.im.legal;

import com.cyvonix.im.lkxne.util.PhotoUtil;

/**
 * 头像弹窗的两个动作：拍照（takePhoto）与从相册选择（pickPhoto），结果回到 onActivityResult
 */
class PhotoPopupActions {
	final AccountSetActivity activity;

	PhotoPopupActions(AccountSetActivity activity) {
		this.activity = activity;
	}

	void takePhoto() {
		PhotoUtil.getInstance(activity).takePhoto();
	}

	void pickPhoto() {
		PhotoUtil.getInstance(activity).pickPhoto();
	}
}
