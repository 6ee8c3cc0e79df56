/*
 * Loads the page after activity.page. Because page changes only on a successful reply, taps made
 * before that reply request the same page again.
 */
package com.cyvonix.im.legal;

import android.view.View;

class EvaluationsNextPageClick implements View.OnClickListener {

	final EvaluationsActivity activity;

	EvaluationsNextPageClick(final EvaluationsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadComments(activity.page + 1);
	}

}
