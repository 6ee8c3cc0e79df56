/*
 * Handles another failed question-screen request the same way: the loading dialog is closed, then
 * the error's message is shown through the activity.
 */
package com.cyvonix.im.legal;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class QuestionInfoFinishErrorListener implements ErrorListener {

	final QuestionInfoActivity activity;

	QuestionInfoFinishErrorListener(QuestionInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.loadingDialog.dismiss();
		activity.showMessage(error.getMessage());
	}

}
