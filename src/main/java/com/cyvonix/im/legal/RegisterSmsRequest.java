/*
 * SMS code request for the register page; all request behaviour comes from SmsCodeRequest, which
 * is given the register activity.
 */
package com.cyvonix.im.legal;

import com.android.volley.Response;

/**
 * 注册页请求短信验证码
 */
class RegisterSmsRequest extends SmsCodeRequest {

	RegisterSmsRequest(RegisterActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String phone) {
		super(activity, method, url, listener, errorListener, phone);
	}
}
