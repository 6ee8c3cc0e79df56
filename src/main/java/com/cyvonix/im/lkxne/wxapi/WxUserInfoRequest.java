/*
 * GET request for the WeChat user profile. The token and openid are in the URL, and getParams only
 * defers to the base class.
 */
package com.cyvonix.im.lkxne.wxapi;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

/**
 * 微信方法--3：获取用户信息
 */
class WxUserInfoRequest extends StringRequest {

	final WXEntryActivity activity;

	WxUserInfoRequest(WXEntryActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
		return super.getParams();
	}

}
