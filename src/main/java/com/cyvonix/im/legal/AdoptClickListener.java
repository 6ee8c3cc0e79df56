/*
 * Click handler for the adopt item of an answer's popup menu: it closes the popup and asks the
 * activity to finish the question with that answer.
 */
package com.cyvonix.im.legal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import com.cyvonix.im.legal.json.AnswerVO;

class AdoptClickListener implements View.OnClickListener {
	final AnswerGroupClickListener owner;
	private final PopupWindow popupWindow;
	private final AnswerVO answerBean;

	AdoptClickListener(AnswerGroupClickListener owner, PopupWindow popupWindow,
					   AnswerVO answerBean) {
		this.owner = owner;
		this.popupWindow = popupWindow;
		this.answerBean = answerBean;
	}

	@Override
	public void onClick(View v) {
		popupWindow.dismiss();

		Intent intent = new Intent(owner.activity.context, ReplyEvaluationActivity.class);
		// The whole answer goes under the key answer_bean for the evaluation screen, and the
		// intent is handed to finishQuestion with the answer id rather than started here.
		Bundle bundle_answer = new Bundle();
		bundle_answer.putSerializable(
				"answer_bean",
				answerBean
				);
		intent.putExtras(bundle_answer);
		owner.activity.finishQuestion(answerBean.getAnswerId(), intent);
	}
}
