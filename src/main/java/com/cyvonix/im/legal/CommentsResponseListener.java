/*
 * Volley success callback that dismisses the loading dialog, copies the server's current and total
 * page numbers into the activity, appends that page's comments and notifies the adapter. Load-more
 * builds on currentPage set here: after page 3 arrives, the next load-more asks for page 4.
 */
package com.cyvonix.im.legal;

import com.android.volley.Response;
import com.cyvonix.im.legal.json.CommentResponse;
import com.cyvonix.im.lkxne.base.LoadingDialog;

/**
 * 追加一页评价并记下页码
 */
class CommentsResponseListener implements Response.Listener<CommentResponse> {
	final CommentsActivity activity;
	private final LoadingDialog dialog;

	CommentsResponseListener(CommentsActivity activity, LoadingDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onResponse(CommentResponse response) {
		dialog.dismiss();
		activity.currentPage = response.getCurrentPage();
		activity.maxPage = response.getTotalPage();
		// Comments are appended, not replaced, which is why refresh has to clear the list first.
		activity.comments.addAll(response.getComments());
		activity.adapter.notifyDataSetChanged();
	}
}
