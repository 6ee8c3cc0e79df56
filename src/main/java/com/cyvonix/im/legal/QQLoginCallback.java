package com.cyvonix.im.legal;

import com.cyvonix.im.legal.json.LoginResponse;
import com.cyvonix.im.lkxne.share.QQLoginRespons;
import com.cyvonix.im.lkxne.share.ShareUtil;
import com.cyvonix.im.lkxne.util.UserPrefFields;

class QQLoginCallback implements ShareUtil.ShareLoginListener {
    private final QQLoginRespons response;
    final LoginActivity2 activity;

    QQLoginCallback(LoginActivity2 loginActivity, QQLoginRespons qqLoginRespons) {
        this.activity = loginActivity;
        this.response = qqLoginRespons;
    }

    @Override
    public void code14ToDo(String str, String str2) {
        this.activity.getQqUserInfo(str, str2);
    }

    @Override
    public void successLogin(LoginResponse loginRespon) {
        this.activity.saveUserInfo(loginRespon);
        ((UserPrefFields) ((UserPrefFields) this.activity.userPrefs.edit().getAccount().put(this.response.getOpenid())).getAccountType().put("qq")).apply();
    }
}
