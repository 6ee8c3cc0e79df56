package com.cyvonix.im.legal;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.cyvonix.im.lkxne.share.QQUserInfo;

import org.json.JSONObject;

class QQUserInfoListener extends QQLoginListener2 {
    final LoginActivity2 activity3;

    QQUserInfoListener(LoginActivity2 loginActivity, LoginActivity2 loginActivity2) {
        super(loginActivity);
        this.activity3 = loginActivity2;
    }

    @Override
    protected void onUserInfo(JSONObject jsonObject) {
        super.onUserInfo(jsonObject);
        QQUserInfo userInfo = JSON.parseObject(jsonObject.toString(), QQUserInfo.class);
        userInfo.setOpenId(this.activity3.tencent.getOpenId());
        Intent intent = new Intent(this.activity3.context, BindThreeActivity.class);
        intent.putExtra("bean", userInfo);
        this.activity3.startActivity(intent);
    }
}
