/*
 * Volley error callback for submitting an evaluation: it closes the loading dialog and toasts the
 * error message. replyContent and the loaded comments stay as they were.
 */
package com.cyvonix.im.legal;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyvonix.im.lkxne.base.LoadingDialog;

class EvaluationsSubmitErrorListener implements Response.ErrorListener {

	final EvaluationsActivity activity;
	private final LoadingDialog dialog;

	EvaluationsSubmitErrorListener(final EvaluationsActivity activity,
			final LoadingDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		dialog.dismiss();
		activity.showToast(error.getMessage());
	}

}
