/*
 * Closes the reply evaluation page when its back button is tapped, without submitting anything.
 */
package com.cyvonix.im.legal;

import android.view.View;

/**
 * 返回：关闭评价页面
 */
class ReplyEvaluationCloseListener implements View.OnClickListener {
	final ReplyEvaluationActivity activity;

	ReplyEvaluationCloseListener(ReplyEvaluationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
