package com.cyvonix.im.legal;

import com.cyvonix.im.legal.json.LoginResponse;
import com.cyvonix.im.lkxne.share.QQLoginRespons;
import com.cyvonix.im.lkxne.share.ShareUtil;

/**
 * Receives the three outcomes of the ShareUtil QQ login. code14ToDo asks the activity to fetch QQ
 * user info with the token and openId, and failLogin shows the message. successLogin stores the
 * openid as account with type "qq" before saving the user info.
 */
class QQLoginCallback implements ShareUtil.ShareLoginListener {
    private final QQLoginRespons response;
    final LoginActivity2 activity;

    QQLoginCallback(LoginActivity2 loginActivity, QQLoginRespons qqLoginRespons) {
        this.activity = loginActivity;
        this.response = qqLoginRespons;
    }

    @Override
    public void code14ToDo(String accessToken, String openId) {
        this.activity.getQqUserInfo(accessToken, openId);
    }

    @Override
    public void successLogin(LoginResponse loginResponse) {
        this.activity.prefs.edit().account().put(this.response.getOpenid()).loginType().put("qq").apply();
        this.activity.saveUserInfo(loginResponse);
    }

    @Override
    public void failLogin(String msg) {
        this.activity.showMessage(msg);
    }
}
