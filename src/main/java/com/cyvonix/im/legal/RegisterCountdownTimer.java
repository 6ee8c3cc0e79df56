/*
 * Drives the verification code button during a countdown: each tick disables it and shows the
 * whole seconds left, and finishing re-enables it with the get-code label.
 */
package com.cyvonix.im.legal;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 验证码倒计时：计时中按钮不可点并显示剩余秒数
 */
class RegisterCountdownTimer extends CountDownTimer {
	final Button button;
	private final String unit;

	RegisterCountdownTimer(RegisterActivity activity, long millisInFuture, long countDownInterval) {
		this(activity.sendCodeButton, "秒后重新获取", millisInFuture, countDownInterval);
	}

	RegisterCountdownTimer(Button button, String unit, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.button = button;
		this.unit = unit;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		button.setEnabled(false);
		// Integer division truncates, so 59500 ms left shows as 59.
		button.setText(millisUntilFinished / 1000 + unit);
	}

	@Override
	public void onFinish() {
		button.setEnabled(true);
		button.setText("获取验证码");
	}
}
