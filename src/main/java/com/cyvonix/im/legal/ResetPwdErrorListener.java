/*
 * On a failed password reset, dismisses the loading dialog passed in by the caller and toasts the
 * failure with the Volley message; the page stays open.
 */
package com.cyvonix.im.legal;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyvonix.im.lkxne.base.LoadingDialog;

class ResetPwdErrorListener implements Response.ErrorListener {
	final ResetPwdActivity activity;
	private final LoadingDialog dialog;

	ResetPwdErrorListener(ResetPwdActivity activity, LoadingDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		dialog.dismiss();
		activity.showToast("密码重置失败：" + error.getMessage());
	}
}
