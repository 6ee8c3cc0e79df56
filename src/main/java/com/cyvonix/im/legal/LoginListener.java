/*
 * Share-login callback: successLogin hands the response to the activity's onLoginResponse,
 * failLogin toasts the message, and code14ToDo does nothing.
 */
package com.cyvonix.im.legal;

import com.cyvonix.im.legal.json.LoginResponse;
import com.cyvonix.im.lkxne.share.ShareUtil;

/**
 * 绑定成功后登录
 */
class LoginListener implements ShareUtil.ShareLoginListener {
	final BindThreeActivity activity;

	LoginListener(BindThreeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void code14ToDo(String accessToken, String openId) {
	}

	@Override
	public void successLogin(LoginResponse response) {
		activity.onLoginResponse(response);
	}

	@Override
	public void failLogin(String msg) {
		activity.showToast(msg);
	}
}
