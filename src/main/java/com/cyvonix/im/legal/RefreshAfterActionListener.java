/*
 * Handles a successful action reply on the question screen: it closes the loading dialog, shows
 * the server's message, and reloads the same question by its id so the screen reflects the change.
 */
package com.cyvonix.im.legal;

import android.widget.Toast;

import com.android.volley.Response.Listener;
import com.cyvonix.im.legal.json.BaseResponse;

class RefreshAfterActionListener implements Listener<BaseResponse> {
	final QuestionInfoActivity activity;

	RefreshAfterActionListener(QuestionInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(BaseResponse res) {
		onSuccess(res);
	}

	public void onSuccess(BaseResponse response) {
		activity.loadingDialog.dismiss();

		Toast.makeText(
				activity.context,
				response.getReMsg(),
				Toast.LENGTH_SHORT
				).show();

		// refresh this activity
		activity.loadQuestionDetail(activity.questionId);
	}
}
