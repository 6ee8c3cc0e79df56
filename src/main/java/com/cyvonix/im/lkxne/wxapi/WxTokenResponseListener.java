package com.cyvonix.im.lkxne.wxapi;

import com.a.a.e_2;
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

	public void onTokenReceived(String token) {
		e_2 json = e_2.parseObject(token);
		ShareUtil shareUtil = new ShareUtil(activity.context, new WxShareLoginListener(this, json));
		shareUtil.login(json.getString("access_token"), json.getString("openid"));
	}

	@Override
	public void onResponse(String response) {
		onTokenReceived(response);
	}

}
