/*
 * Validates the reset-password form in order (phone, code, new password, match) and shows only the
 * first failing check's toast; when all pass it calls resetPassword with the new password.
 */
package com.cyvonix.im.legal;

import android.view.View;

import com.cyvonix.im.lkxne.util.CommonUtils;

/**
 * 重置密码：检查输入后提交
 */
class ResetPwdConfirmClickListener implements View.OnClickListener {
	final ResetPwdActivity activity;

	ResetPwdConfirmClickListener(ResetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String phone = activity.phoneEdit.getText().toString();
		String password = activity.passwordEdit.getText().toString();
		// The phone must be exactly 11 characters, so a 10-character entry is rejected; whether
		// they are digits is not checked.
		if (CommonUtils.isEmpty(phone) || phone.length() != 11) {
			activity.showToast("请输入手机号！");
		} else if (CommonUtils.isEmpty(activity.codeEdit.getText().toString())) {
			activity.showToast("请输入验证码！");
		} else if (CommonUtils.isEmpty(password)) {
			activity.showToast("请输入新密码！");
		} else if (!password.equals(activity.confirmEdit.getText().toString())) {
			// The comparison is exact, with no trimming of either field.
			activity.showToast("两次密码不一致");
		} else {
			activity.resetPassword(password);
		}
	}
}
