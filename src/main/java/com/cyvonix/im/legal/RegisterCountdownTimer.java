package com.cyvonix.im.legal;

import android.os.CountDownTimer;

/**
 * 验证码倒计时：计时中按钮不可点并显示剩余秒数
 */
class RegisterCountdownTimer extends CountDownTimer {
	final RegisterActivity activity;

	RegisterCountdownTimer(RegisterActivity a, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		activity = a;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.sendCodeButton.setEnabled(false);
		activity.sendCodeButton.setText(millisUntilFinished / 1000 + "秒后重新获取");
	}

	@Override
	public void onFinish() {
		activity.sendCodeButton.setEnabled(true);
		activity.sendCodeButton.setText("获取验证码");
	}
}
