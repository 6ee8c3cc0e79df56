/*
 * Shows a failed request's error message through the question activity; unlike the other question
 * error listeners, it leaves the loading dialog open.
 */
package com.cyvonix.im.legal;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class DetailErrorListener implements ErrorListener {

	final QuestionInfoActivity activity;

	DetailErrorListener(QuestionInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.showMessage(error.getMessage());
	}

}
