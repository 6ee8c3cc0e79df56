package com.cyvonix.im.legal;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class LoadErrorListener implements ErrorListener {

	final QuestionInfoActivity activity;

	LoadErrorListener(QuestionInfoActivity activity) {
		this.activity = activity;
	}

	/**
	 * Closes the loading dialog before showing the Volley error message.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
		activity.loadingDialog.dismiss();
		activity.showMessage(error.getMessage());
	}

}
