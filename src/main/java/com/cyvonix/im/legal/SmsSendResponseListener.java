/*
 * Parses the SMS-code reply as JSON and treats reCode "00" as success. Any other code stops the
 * countdown and shows reMsg, after the loading dialog has been closed.
 */
package com.cyvonix.im.legal;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.cyvonix.im.lkxne.base.LoadingDialog;

class SmsSendResponseListener implements Response.Listener<String> {
	final BindThreeActivity activity;
	private final LoadingDialog dialog;

	SmsSendResponseListener(BindThreeActivity activity, LoadingDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onResponse(String response) {
		dialog.dismiss();
		JSONObject json = JSON.parseObject(response);
		// The comparison starts from the literal, so a missing reCode (null) takes the failure
		// path instead of throwing.
		if ("00".equals(json.getString("reCode"))) {
			activity.showToast("请求成功！");
		} else {
			// As in the error listener, onFinish follows cancel so the countdown UI is reset now
			// rather than when the timer would have run out.
			activity.authCodeTimer.cancel();
			activity.authCodeTimer.onFinish();
			activity.showToast("请求验证码失败：" + json.getString("reMsg"));
		}
	}
}
