/*
 * Handles a failed reset-password code request.
 */
package com.cyvonix.im.legal;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ResetPwdCodeErrorListener implements Response.ErrorListener {
	final ResetPwdActivity activity;

	ResetPwdCodeErrorListener(ResetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.countDownTimer.cancel();
		// cancel does not call onFinish, so it is called directly to re-enable the button and
		// reset its label.
		activity.countDownTimer.onFinish();
		activity.showToast("请求验证码失败：" + error.getMessage());
	}
}
