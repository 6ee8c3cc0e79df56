/*
 * Opens the detail screen for a tapped question row, started from the adapter's context and
 * passing only the question's id as an extra.
 */
package com.cyvonix.im.legal;

import android.content.Intent;
import android.view.View;

import com.cyvonix.im.legal.json.Question;

class QuestionClickListener implements View.OnClickListener {
	final QuestionListAdapter owner;
	private final Question question;

	QuestionClickListener(QuestionListAdapter adapter, Question question) {
		this.owner = adapter;
		this.question = question;
	}

	public void onClick(View view) {
		Intent questionInfo = new Intent(owner.context, QuestionInfoActivity_.class);
		questionInfo.putExtra("question_id", question.getQuestionId());
		owner.context.startActivity(questionInfo);
	}
}
