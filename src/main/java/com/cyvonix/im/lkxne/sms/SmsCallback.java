package com.cyvonix.im.lkxne.sms;

/**
 * 收到新短信时回调，参数为短信内容
 */
public interface SmsCallback {
	void onSmsIntercepted(String sms);
}
