package com.cyvonix.im.legal;

import android.os.CountDownTimer;

/**
 * 验证码倒计时：计时中按钮不可点并显示剩余秒数
 */
class ResetPwdCountdownTimer extends CountDownTimer {
	final ResetPwdActivity activity;

	ResetPwdCountdownTimer(ResetPwdActivity a, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		activity = a;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.getCodeButton.setEnabled(false);
		activity.getCodeButton.setText(millisUntilFinished / 1000 + "秒后重新获取");
	}

	@Override
	public void onFinish() {
		activity.getCodeButton.setEnabled(true);
		activity.getCodeButton.setText("获取验证码");
	}
}
