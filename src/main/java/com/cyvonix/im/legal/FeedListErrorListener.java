/*
 * Volley error callback for the feedback list: it closes the loading dialog and toasts the error's
 * message, and leaves offset, pageCount and the loaded feedbacks alone.
 */
package com.cyvonix.im.legal;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyvonix.im.lkxne.base.LoadingDialog;

class FeedListErrorListener implements Response.ErrorListener {

	final FeekListActivity activity;
	private final LoadingDialog dialog;

	FeedListErrorListener(final FeekListActivity activity,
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
