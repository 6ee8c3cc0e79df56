/*
 * Adapts ShareUtil's login callbacks to the WeChat entry screen. It reaches that activity through
 * the token listener, and it keeps the token reply JSON so a successful login can record the
 * openid as the account, with login type wx.
 */
package com.cyvonix.im.lkxne.wxapi;

import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.cyvonix.im.legal.json.LoginResponse;
import com.cyvonix.im.lkxne.share.ShareUtil;

class WxShareLoginListener implements ShareUtil.ShareLoginListener {

	private final JSONObject tokenJson;
	final WxTokenResponseListener tokenListener;

	WxShareLoginListener(WxTokenResponseListener tokenListener, JSONObject tokenJson) {
		this.tokenListener = tokenListener;
		this.tokenJson = tokenJson;
	}

	/**
	 * 当返回码是14时
	 * 
	 * @param accessToken
	 * @param openId
	 */
	@Override
	public void code14ToDo(String accessToken, String openId) {
		// Moves on to the profile step instead of ending the activity.
		tokenListener.activity.fetchWechatUserInfo(accessToken, openId);
	}

	@Override
	public void successLogin(LoginResponse response) {
		tokenListener.activity.prefs.edit()
		.account().put(tokenJson.getString("openid"))
		.loginType().put("wx").apply();
		// The account and login type are saved before onLoginSuccess, which writes the rest and
		// finishes the activity.
		tokenListener.activity.onLoginSuccess(response);
	}

	@Override
	public void failLogin(String msg) {
		Toast.makeText(tokenListener.activity, msg, Toast.LENGTH_SHORT).show();
		tokenListener.activity.finish();
	}
}
