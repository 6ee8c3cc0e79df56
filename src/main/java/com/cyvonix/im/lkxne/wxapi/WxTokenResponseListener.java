/*
 * Parses the access_token reply and starts the app-server login with its access_token and openid.
 * It uses a new ShareUtil whose listener keeps the same JSON. A reply lacking those keys passes
 * nulls to login.
 */
package com.cyvonix.im.lkxne.wxapi;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.cyvonix.im.lkxne.share.ShareUtil;

/**
 * 微信方法--2的回调：拿到access_token和openid后登录
 */
class WxTokenResponseListener implements Response.Listener<String> {

	final WXEntryActivity activity;

	WxTokenResponseListener(WXEntryActivity activity) {
		this.activity = activity;
	}

	public void onTokenReceived(String response) {
		JSONObject json = JSONObject.parseObject(response);
		ShareUtil shareUtil = new ShareUtil(activity.context, new WxShareLoginListener(this, json));
		shareUtil.login(json.getString("access_token"), json.getString("openid"));
	}

	@Override
	public void onResponse(String response) {
		onTokenReceived(response);
	}

}
