/*
 * Passes submit-button taps to the evaluation activity's submitEvaluation method, with no checks
 * of its own.
 */
package com.cyvonix.im.legal;

import android.view.View;

/**
 * 提交评价
 */
class ReplyEvaluationSubmitListener implements View.OnClickListener {
	final ReplyEvaluationActivity activity;

	ReplyEvaluationSubmitListener(ReplyEvaluationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitEvaluation();
	}
}
