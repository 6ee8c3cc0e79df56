/*
 * SMS callback that writes the code returned by CommonUtils.extractAuthCode into the auth code
 * input, then vibrates with the pattern given at construction.
 */
package com.cyvonix.im.legal;

import com.cyvonix.im.lkxne.sms.SmsCallback;
import com.cyvonix.im.lkxne.util.CommonUtils;

/**
 * 收到短信时填入验证码并振动
 */
class BindThreeSmsCodeCallback implements SmsCallback {
	final BindThreeActivity activity;
	private final long[] vibratePattern;

	BindThreeSmsCodeCallback(BindThreeActivity activity, long[] pattern) {
		this.activity = activity;
		this.vibratePattern = pattern;
	}

	@Override
	public void onSmsIntercepted(String sms) {
		activity.authCodeInput.setText(CommonUtils.extractAuthCode(sms));
		// A repeat index of -1 plays the pattern once instead of looping it.
		activity.vibrator.vibrate(vibratePattern, -1);
	}
}
