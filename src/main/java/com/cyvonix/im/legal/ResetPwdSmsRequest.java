/*
 * SMS code request for the reset-password page; all behaviour comes from SmsCodeRequest, here
 * given the reset activity.
 */
package com.cyvonix.im.legal;

import com.android.volley.Response;

/**
 * 找回密码页请求短信验证码
 */
class ResetPwdSmsRequest extends SmsCodeRequest {

	ResetPwdSmsRequest(ResetPwdActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String phone) {
		super(activity, method, url, listener, errorListener, phone);
	}
}
