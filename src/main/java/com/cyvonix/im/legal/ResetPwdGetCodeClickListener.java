/*
 * Requests an SMS code for the entered phone once it is 11 characters long.
 */
package com.cyvonix.im.legal;

import android.view.View;

import com.cyvonix.im.lkxne.util.CommonUtils;

/**
 * 获取验证码：手机号为11位时开始倒计时并请求短信
 */
class ResetPwdGetCodeClickListener implements View.OnClickListener {
	final ResetPwdActivity activity;

	ResetPwdGetCodeClickListener(ResetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String phone = activity.phoneEdit.getText().toString();
		if (CommonUtils.isEmpty(phone) || phone.length() != 11) {
			activity.showToast("请输入手机号！");
		} else {
			// The countdown starts before the request, disabling the button at once; the code
			// response and error listeners stop it on failure.
			activity.countDownTimer.start();
			activity.sendVerificationCode(phone);
		}
	}
}
