/*
 * Sets the reply text for a new evaluation and submits it. When CommonUtils.isEmpty judges the
 * input empty, the evaluation string resource is used instead, so an empty box still submits the
 * default text.
 */
package com.cyvonix.im.legal;

import android.view.View;

import com.cyvonix.im.lkxne.util.CommonUtils;

class EvaluationsSubmitClick implements View.OnClickListener {

	final EvaluationsActivity activity;

	EvaluationsSubmitClick(final EvaluationsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (CommonUtils.isEmpty(activity.evaluateInput.getText().toString()))
			activity.replyContent = activity.getResources().getString(
					R.string.evaluation);
		else
			activity.replyContent = activity.evaluateInput.getText().toString();

		activity.submitComment();
	}

}
