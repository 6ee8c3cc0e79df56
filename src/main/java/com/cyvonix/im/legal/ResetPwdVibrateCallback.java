/*
 * When an SMS is intercepted, extracts the code into the code field and vibrates once with the
 * given pattern.
 */
package com.cyvonix.im.legal;

import com.cyvonix.im.lkxne.sms.SmsCallback;
import com.cyvonix.im.lkxne.util.CommonUtils;

/**
 * 收到短信：填入验证码并振动
 */
class ResetPwdVibrateCallback implements SmsCallback {
	final ResetPwdActivity activity;
	private final long[] pattern;

	ResetPwdVibrateCallback(ResetPwdActivity activity, long[] pattern) {
		this.activity = activity;
		this.pattern = pattern;
	}

	@Override
	public void onSmsIntercepted(String sms) {
		activity.codeEdit.setText(CommonUtils.extractAuthCode(sms));
		// A repeat index of -1 plays the pattern a single time.
		activity.vibrator.vibrate(pattern, -1);
	}
}
