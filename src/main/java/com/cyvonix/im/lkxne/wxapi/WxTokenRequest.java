/*
 * GET request for the WeChat access_token. Every parameter sits in the URL, and getParams only
 * defers to the base class.
 */
package com.cyvonix.im.lkxne.wxapi;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

/**
 * 微信方法--2：通过code调取access_token
 */
class WxTokenRequest extends StringRequest {

	final WXEntryActivity activity;

	WxTokenRequest(WXEntryActivity activity, int method, String url, Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
		return super.getParams();
	}

}
