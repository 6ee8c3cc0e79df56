/*
 * Decodes the login reply the same way as the bind reply, then sends it to one of the listener's
 * three callbacks according to its return code.
 */
package com.cyvonix.im.lkxne.share;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvonix.im.legal.json.LoginResponse;
import com.cyvonix.im.lkxne.util.RsaUtil;
import com.cyvonix.im.lkxne.util.StringCodec;

import com.android.volley.Response;

class LoginResponseListener implements Response.Listener<String> {
	
	final ShareUtil shareUtil;
	// access_token
	private final String accessToken;
	// openId
	private final String openId;

	/**
	 * Keeps the token and openId only so the code-14 branch can hand them back to the listener.
	 */
	LoginResponseListener(ShareUtil shareUtil, String token, String openId) {
		this.shareUtil = shareUtil;
		this.accessToken = token;
		this.openId = openId;
	}

	@Override
	public void onResponse(String res) {

		res = StringCodec.decode(res);
		JSONObject json = JSON.parseObject(res);
		res = json.getString("data");
		res = RsaUtil.decrypt(res);
		System.out.println("请求成功");
		LoginResponse response = JSON.parseObject(res, LoginResponse.class);
		// Code 00 calls successLogin. Code 14 passes the stored token and openId to code14ToDo.
		// Any other code reaches failLogin with the server's message.
		if ("00".equals(response.getReCode())) {
			shareUtil.listener.successLogin(response);
		} else if ("14".equals(response.getReCode())) {
			shareUtil.listener.code14ToDo(accessToken, openId);
		} else {
			shareUtil.listener.failLogin("登录失败：" + response.getReMsg());
		}
	}
}
