/*
 * Volley error callback for loading evaluation comments: it closes the loading dialog and toasts
 * the error's message, and leaves page, pageCount and the comment list unchanged.
 */
package com.cyvonix.im.legal;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyvonix.im.lkxne.base.LoadingDialog;

class EvaluationsListErrorListener implements Response.ErrorListener {

	final EvaluationsActivity activity;
	private final LoadingDialog dialog;

	EvaluationsListErrorListener(final EvaluationsActivity activity,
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
