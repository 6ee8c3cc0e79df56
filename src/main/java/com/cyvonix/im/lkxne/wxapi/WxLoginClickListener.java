/*
 * Sends a WeChat authorization request for user-info scope; WXEntryActivity.onResp checks the
 * state string set here before going on with the login.
 */
package com.cyvonix.im.lkxne.wxapi;

import android.view.View;

import com.tencent.mm.sdk.openapi.SendAuth;

class WxLoginClickListener implements View.OnClickListener{
	
	final WXLoginActivity activity;
	
	WxLoginClickListener(WXLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SendAuth.Req req = new SendAuth.Req(); // 微信登录请求对象
		req.scope = "snsapi_userinfo"; // 此参数一般填写方式， snsapi_userinfo指应用获取用户信息权限
		req.state = "lkxing_login"; // 自定义请求状态，这个是授权请求发送原串，微信会原串返回
		activity.wxApi.sendReq(req); // 向微信请求授权
	}

}
