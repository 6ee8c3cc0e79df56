package com.cyvonix.im.legal;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求发送短信验证码，参数为手机号
 */
class RegisterSmsRequest extends StringRequest {
	final RegisterActivity activity;
	private final String phone;

	RegisterSmsRequest(RegisterActivity a, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String phone) {
		super(method, url, listener, errorListener);
		activity = a;
		this.phone = phone;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("phone", phone);
		return params;
	}
}
