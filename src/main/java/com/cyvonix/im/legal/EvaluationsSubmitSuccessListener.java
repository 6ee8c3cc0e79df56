/*
 * After a successful submission, closes the dialog, empties the comment list, shows a success
 * toast and reloads from page 1.
 */
package com.cyvonix.im.legal;

import com.android.volley.Response;
import com.cyvonix.im.lkxne.base.LoadingDialog;
import com.cyvonix.im.legal.json.BaseResponse;

class EvaluationsSubmitSuccessListener implements Response.Listener<BaseResponse> {

	final EvaluationsActivity activity;
	private final LoadingDialog dialog;

	EvaluationsSubmitSuccessListener(final EvaluationsActivity activity,
			final LoadingDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onResponse(BaseResponse response) {
		dialog.dismiss();
		// The list must be cleared before loadComments(1) because the list success listener
		// appends; without the clear, page 1 would be shown twice.
		activity.comments.clear();
		activity.showToast("评价成功");
		activity.loadComments(1);
	}

}
