/*
 * Starts a new question addressed to the lawyer who wrote the tapped answer, passing that lawyer's
 * id and name as extras.
 */
package com.cyvonix.im.legal;

import android.content.Intent;
import android.view.View;

import com.cyvonix.im.legal.json.AnswerVO;

class NewConsultClickListener implements View.OnClickListener {
	final AnswerGroupClickListener owner;
	private final AnswerVO answerBean;

	NewConsultClickListener(AnswerGroupClickListener owner, AnswerVO answerBean) {
		this.owner = owner;
		this.answerBean = answerBean;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.activity.context, AskQuestionActivity.class);
		// The id is sent as text, and this handler does not dismiss the popup.
		intent.putExtra("lawyer_id", "" + answerBean.getReplyLawyerId());
		intent.putExtra("lawyer_name", answerBean.getLawyerName());
		owner.activity.startActivity(intent);
	}
}
