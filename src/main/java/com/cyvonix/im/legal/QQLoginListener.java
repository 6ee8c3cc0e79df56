package com.cyvonix.im.legal;

import com.alibaba.fastjson.JSON;
import com.cyvonix.im.lkxne.share.QQLoginRespons;

import org.json.JSONObject;

class QQLoginListener extends QQLoginListener2 {

	final LoginActivity2 activity2;

	QQLoginListener(final LoginActivity2 activity,
			final LoginActivity2 activity2) {
		super(activity);
		this.activity2 = activity2;
	}

	@Override
	protected void onUserInfo(JSONObject obj) {
		super.onUserInfo(obj);
		// The user info JSON is reparsed into QQLoginRespons; its token, expiry and openid go to
		// tencent before loginWithQQ runs.
		QQLoginRespons response = JSON.parseObject(obj.toString(), QQLoginRespons.class);
		activity2.tencent.setAccessToken(response.getAccess_token(),
				response.getExpires_in());
		activity2.tencent.setOpenId(response.getOpenid());
		System.out.println("qqloginresponse: " + response.toString());
		activity2.loginWithQQ(response);
	}
}
