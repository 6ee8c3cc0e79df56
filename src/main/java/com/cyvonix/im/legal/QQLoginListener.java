/*
 * Login callback: after the base listener handles the user info, it parses the JSON into a
 * QQLoginRespons with fastjson and stores the access token, expiry and open id on
 * loginActivity.tencent. It then prints the response and passes it to loginWithQQ.
 */
package com.cyvonix.im.legal;

import com.alibaba.fastjson.JSON;
import com.cyvonix.im.lkxne.share.QQLoginRespons;

import org.json.JSONObject;

class QQLoginListener extends QQBaseUiListener {

	final LoginActivity2 loginActivity;

	QQLoginListener(final LoginActivity2 activity,
			final LoginActivity2 loginActivity) {
		super(activity);
		this.loginActivity = loginActivity;
	}

	@Override
	protected void onUserInfo(JSONObject jsonObject) {
		super.onUserInfo(jsonObject);
		QQLoginRespons response = JSON.parseObject(jsonObject.toString(), QQLoginRespons.class);
		// The token and open id are set before loginWithQQ is called, so they are already in place
		// when that method runs.
		loginActivity.tencent.setAccessToken(response.getAccess_token(),
				response.getExpires_in());
		loginActivity.tencent.setOpenId(response.getOpenid());
		System.out.println("qqloginresponse: " + response.toString());
		loginActivity.loginWithQQ(response);
	}
}
