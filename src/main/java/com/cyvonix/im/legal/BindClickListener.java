/*
 * Bind button handler that checks input in order: the phone must be non-empty and exactly 11
 * characters, then the auth code must be non-empty, and only then does it call bindThirdParty with
 * the "bean" extra from the activity's launch intent.
 */
package com.cyvonix.im.legal;

import android.view.View;

import com.cyvonix.im.lkxne.util.CommonUtils;

/**
 * 绑定手机号
 */
class BindClickListener implements View.OnClickListener {
	final BindThreeActivity activity;

	BindClickListener(BindThreeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String phone = activity.phoneInput.getText().toString();
		// Length is checked on the raw text, so a 10-character entry shows the phone toast and the
		// code field is never checked.
		if (CommonUtils.isEmpty(phone) || phone.length() != 11) {
			activity.showToast("请输入手机号！");
		} else if (CommonUtils.isEmpty(activity.authCodeInput.getText().toString())) {
			activity.showToast("请输入验证码！");
		} else {
			activity.bindThirdParty(activity.getIntent().getSerializableExtra("bean"));
		}
	}
}
