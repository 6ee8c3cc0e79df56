/*
 * On a successful reset, dismisses the loading dialog, toasts a fixed success text and finishes
 * the page; the response body, including reMsg, is not read.
 */
package com.cyvonix.im.legal;

import com.android.volley.Response;
import com.cyvonix.im.legal.json.BaseResponse;
import com.cyvonix.im.lkxne.base.LoadingDialog;

/**
 * 重置成功：提示并回到登录页
 */
class ResetPwdSuccessListener implements Response.Listener<BaseResponse> {
	final ResetPwdActivity activity;
	private final LoadingDialog dialog;

	ResetPwdSuccessListener(ResetPwdActivity activity, LoadingDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onResponse(BaseResponse response) {
		dialog.dismiss();
		activity.showToast("密码重置成功！");
		activity.finish();
	}
}
