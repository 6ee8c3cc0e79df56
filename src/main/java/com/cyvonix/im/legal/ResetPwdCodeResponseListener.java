/*
 * Parses the raw code-request reply with fastjson and either confirms the code was sent or undoes
 * the countdown and shows the server's reMsg.
 */
package com.cyvonix.im.legal;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;

/**
 * 验证码请求应答：reCode 为 "00" 表示已发送
 */
class ResetPwdCodeResponseListener implements Response.Listener<String> {
	final ResetPwdActivity activity;

	ResetPwdCodeResponseListener(ResetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		JSONObject json = JSON.parseObject(response);
		// A missing reCode gives null and falls to the failure branch.
		if ("00".equals(json.getString("reCode"))) {
			activity.showToast("请求成功！");
		} else {
			activity.countDownTimer.cancel();
			activity.countDownTimer.onFinish();
			activity.showToast("请求验证码失败：" + json.getString("reMsg"));
		}
	}
}
