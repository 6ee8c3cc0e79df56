package com.cyvonix.im.legal;

import com.cyvonix.im.lkxne.util.PhotoUtil;

/**
 * 头像弹窗的两个动作：拍照（confirm）与从相册选择（cancel），结果回到 onActivityResult
 */
class PhotoPopupActions {
	final AccountSetActivity activity;

	PhotoPopupActions(AccountSetActivity a) {
		activity = a;
	}

	void confirm() {
		PhotoUtil.getInstance(activity).takePhoto();
	}

	void cancel() {
		PhotoUtil.getInstance(activity).pickPhoto();
	}
}
