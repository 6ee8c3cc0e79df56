/*
 * Volley success callback for a comment page: it closes the loading dialog, records the current
 * and total page numbers, appends the page's comments and refreshes the adapter.
 */
package com.cyvonix.im.legal;

import com.android.volley.Response;
import com.cyvonix.im.lkxne.base.LoadingDialog;
import com.cyvonix.im.legal.json.CommentListResponse;

class EvaluationsListSuccessListener implements
		Response.Listener<CommentListResponse> {

	final EvaluationsActivity activity;
	private final LoadingDialog dialog;

	EvaluationsListSuccessListener(final EvaluationsActivity activity,
			final LoadingDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onResponse(CommentListResponse response) {
		dialog.dismiss();
		activity.page = response.getCurrentPage();
		activity.pageCount = response.getTotalPage();
		// Comments are appended, not replaced, so a caller that wants a fresh list must clear it
		// first, as the submit success listener does.
		activity.comments.addAll(response.getComments());
		activity.evaluateAdapter.notifyDataSetChanged();
	}

}
