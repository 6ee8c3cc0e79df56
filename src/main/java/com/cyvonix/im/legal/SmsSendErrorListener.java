/*
 * Handles a failed SMS-code request on BindThreeActivity by closing the loading dialog, resetting
 * the resend countdown and showing the Volley error message.
 */
package com.cyvonix.im.legal;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyvonix.im.lkxne.base.LoadingDialog;

class SmsSendErrorListener implements Response.ErrorListener {
	final BindThreeActivity activity;
	private final LoadingDialog dialog;

	SmsSendErrorListener(BindThreeActivity activity, LoadingDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		dialog.dismiss();
		// CountDownTimer.cancel does not call onFinish, so onFinish is called by hand to restore
		// the countdown UI at once.
		activity.authCodeTimer.cancel();
		activity.authCodeTimer.onFinish();
		activity.showToast("请求验证码失败：" + error.getMessage());
	}
}
