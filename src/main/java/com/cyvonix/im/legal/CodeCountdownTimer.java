package com.cyvonix.im.legal;

import android.os.CountDownTimer;

/**
 * 获取验证码按钮的倒计时
 */
class CodeCountdownTimer extends CountDownTimer {
	final BindThreeActivity activity;

	CodeCountdownTimer(BindThreeActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.authCodeButton.setEnabled(false);
		activity.authCodeButton.setText(millisUntilFinished / 1000 + "秒");
	}

	@Override
	public void onFinish() {
		activity.authCodeButton.setEnabled(true);
		activity.authCodeButton.setText("获取验证码");
	}
}
