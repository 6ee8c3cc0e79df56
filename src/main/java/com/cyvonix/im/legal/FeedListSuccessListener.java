/*
 * Volley success callback for a feedback page: it closes the dialog, appends the page's feedbacks,
 * stores the current and total page numbers, and refreshes the adapter.
 */
package com.cyvonix.im.legal;

import com.android.volley.Response;
import com.cyvonix.im.lkxne.base.LoadingDialog;
import com.cyvonix.im.legal.json.FeedBackResponse;

class FeedListSuccessListener implements Response.Listener<FeedBackResponse> {

	final FeekListActivity activity;
	private final LoadingDialog dialog;

	FeedListSuccessListener(final FeekListActivity activity,
			final LoadingDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onResponse(FeedBackResponse response) {
		dialog.dismiss();
		activity.feedbacks.addAll(response.getFeedbacks());
		// offset holds a page number, not an item count: the load-more listener asks for offset +
		// 1, so after page 1 returns the next request is for page 2.
		activity.offset = response.getCurrentPage();
		activity.pageCount = response.getTotalPage();
		activity.feedbackAdapter.notifyDataSetChanged();
	}

}
