/*
 * A Volley string request that sends the phone number as a form parameter named "phone". The
 * caller chooses the HTTP method, URL and listeners.
 */
package com.cyvonix.im.legal;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求发送短信验证码，参数为手机号
 */
class SmsCodeRequest extends StringRequest {
	final Activity activity;
	private final String phone;

	SmsCodeRequest(Activity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String phone) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.phone = phone;
	}

	@Override
	protected Map<String, String> getParams() {
		// Volley builds the request body from getParams only for POST or PUT, so with GET the
		// phone number is not sent.
		Map<String, String> map = new HashMap<String, String>();
		map.put("phone", phone);
		return map;
	}
}
