package com.cyvonix.im.legal;

import android.view.View;

import com.tencent.mm.sdk.openapi.SendAuth;

/**
 * Starts WeChat authorization: registers the app id and stops with a message if WeChat is missing.
 * Otherwise it sends a SendAuth request asking for "snsapi_userinfo" scope with state
 * "lkxing_login".
 */
class WechatLoginClick implements View.OnClickListener {
    final LoginActivity2 activity;

    WechatLoginClick(LoginActivity2 loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        // Registration comes before the install check and the request, which both go through the
        // same wxApi.
        this.activity.wxApi.registerApp("YOUR_WECHAT_APP_ID");
        if (!this.activity.wxApi.isWXAppInstalled()) {
            this.activity.showMessage("没有安装微信，先下载安装");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "lkxing_login";
        this.activity.wxApi.sendReq(req);
    }
}
