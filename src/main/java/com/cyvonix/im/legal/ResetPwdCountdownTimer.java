package com.cyvonix.im.legal;

/**
 * 验证码倒计时，同注册页
 */
class ResetPwdCountdownTimer extends RegisterCountdownTimer {

	ResetPwdCountdownTimer(ResetPwdActivity a, long millisInFuture, long countDownInterval) {
		super(a.getCodeButton, "秒后重新获取", millisInFuture, countDownInterval);
	}
}
