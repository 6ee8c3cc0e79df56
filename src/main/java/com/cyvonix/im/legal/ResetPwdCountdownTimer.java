/*
 * Same countdown behaviour as the register page, bound to the reset page's getCodeButton.
 */
package com.cyvonix.im.legal;

/**
 * 验证码倒计时，同注册页
 */
class ResetPwdCountdownTimer extends RegisterCountdownTimer {

	ResetPwdCountdownTimer(ResetPwdActivity activity, long millisInFuture, long countDownInterval) {
		super(activity.getCodeButton, "秒后重新获取", millisInFuture, countDownInterval);
	}
}
