/*
 * Handles a failed request from the question screen by closing the activity's loading dialog and
 * then showing the error's message text.
 */
package com.cyvonix.im.legal;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class QuestionInfoAskErrorListener implements ErrorListener {
	final QuestionInfoActivity activity;

	QuestionInfoAskErrorListener(QuestionInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.loadingDialog.dismiss();
		activity.showMessage(error.getMessage());
	}

}
