/*
 * On a successful question submit, closes AskQuestionActivity's loading dialog, shows the server's
 * reMsg and ends the page.
 */
package com.cyvonix.im.legal;

import com.android.volley.Response;
import com.cyvonix.im.legal.json.BaseResponse;
import com.cyvonix.im.lkxne.adapter.PictureSelectAdapter;

/**
 * 问题提交成功：提示并关闭提问页
 */
class SubmitResponseListener implements Response.Listener<BaseResponse> {
	final AskQuestionActivity activity;

	SubmitResponseListener(AskQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(BaseResponse response) {
		activity.loadingDialog.dismiss();
		activity.showToast(response.getReMsg());
		// The selected pictures are held in a static list, so they must be cleared here or they
		// would carry into the next question.
		PictureSelectAdapter.selectedPictures.clear();
		activity.finish();
	}
}
