/*
 * RegisterCountdownTimer bound to the activity's auth code button, passing "秒" along with the
 * caller's total duration and tick interval.
 */
package com.cyvonix.im.legal;

/**
 * 获取验证码按钮的倒计时
 */
class CodeCountdownTimer extends RegisterCountdownTimer {

	CodeCountdownTimer(BindThreeActivity activity, long millisInFuture, long countDownInterval) {
		super(activity.authCodeButton, "秒", millisInFuture, countDownInterval);
	}
}
