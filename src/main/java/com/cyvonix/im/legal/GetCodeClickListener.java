/*
 * Button handler that checks the phone as BindClickListener does, non-empty and exactly 11
 * characters, and only then starts the auth code countdown and sends the SMS code to that number.
 */
package com.cyvonix.im.legal;

import android.view.View;

import com.cyvonix.im.lkxne.util.CommonUtils;

/**
 * 获取验证码
 */
class GetCodeClickListener implements View.OnClickListener {
	final BindThreeActivity activity;

	GetCodeClickListener(BindThreeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String phone = activity.phoneInput.getText().toString();
		if (CommonUtils.isEmpty(phone) || phone.length() != 11) {
			activity.showToast("请输入手机号！");
		} else {
			activity.authCodeTimer.start();
			activity.sendSmsCode(phone);
		}
	}
}
