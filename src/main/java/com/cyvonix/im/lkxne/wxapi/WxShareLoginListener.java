package com.cyvonix.im.lkxne.wxapi;

import com.a.a.e_2;
import com.cyvonix.im.legal.json.LoginResponse;
import com.cyvonix.im.lkxne.share.ShareUtil;

class WxShareLoginListener implements ShareUtil.ShareLoginListener {

	private final e_2 tokenJson;
	final WxTokenResponseListener tokenListener;

	WxShareLoginListener(WxTokenResponseListener information, e_2 json) {
		tokenListener = information;
		this.tokenJson = json;
	}

	/**
	 * 当返回码是14时
	 * 
	 * @param accessToken
	 * @param openId
	 */
	@Override
	public void code14ToDo(String accessToken, String openId) {
		tokenListener.activity.fetchWechatUserInfo(accessToken, openId);
	}

	@Override
	public void successLogin(LoginResponse response) {
		tokenListener.activity.onLoginSuccess(response);
		tokenListener.activity.appComponent.getFields()
		.getAccount().set(tokenJson.getString("openid"))
		.getAccountType().set("wx").apply();
	}

}
