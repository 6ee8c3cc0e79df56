/*
 * On a failed evaluation request, toasts the Volley error message and leaves the page open so the
 * user can submit again.
 */
package com.cyvonix.im.legal;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 评价失败：提示错误，页面保留以便重试
 */
class ReplyEvaluationErrorListener implements Response.ErrorListener {
	final ReplyEvaluationActivity activity;

	ReplyEvaluationErrorListener(ReplyEvaluationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.showToast(error.getMessage());
	}
}
