/*
 * On success, shows the server's reply message as a toast and then finishes the evaluation page;
 * no response code is checked.
 */
package com.cyvonix.im.legal;

import com.android.volley.Response;
import com.cyvonix.im.legal.json.BaseResponse;

/**
 * 评价成功：提示服务器消息并关闭页面
 */
class ReplyEvaluationResponseListener implements Response.Listener<BaseResponse> {
	final ReplyEvaluationActivity activity;

	ReplyEvaluationResponseListener(ReplyEvaluationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(BaseResponse response) {
		activity.showToast(response.getReMsg());
		activity.finish();
	}
}
