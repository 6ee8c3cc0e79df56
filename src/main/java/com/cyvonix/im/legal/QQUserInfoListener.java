package com.cyvonix.im.legal;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.cyvonix.im.lkxne.share.QQUserInfo;

import org.json.JSONObject;

/**
 * After the base handling, turns the returned user info JSON into a QQUserInfo and sets its openId
 * from the current session. It then opens BindThreeActivity with that object as the "bean" extra.
 */
class QQUserInfoListener extends QQBaseUiListener {
    final LoginActivity2 loginActivity;

    /**
     * The first activity goes to the base listener and the second is kept here for the intent and
     * session lookups.
     */
    QQUserInfoListener(LoginActivity2 activity, LoginActivity2 loginActivity) {
        super(activity);
        this.loginActivity = loginActivity;
    }

    @Override
    protected void onUserInfo(JSONObject jsonObject) {
        super.onUserInfo(jsonObject);
        QQUserInfo userInfo = JSON.parseObject(jsonObject.toString(), QQUserInfo.class);
        userInfo.setOpenId(this.loginActivity.tencent.getOpenId());
        Intent intent = new Intent(this.loginActivity.context, BindThreeActivity.class);
        intent.putExtra("bean", userInfo);
        this.loginActivity.startActivity(intent);
    }
}
