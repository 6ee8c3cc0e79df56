package com.cyvonix.im.legal;

import android.widget.Toast;

import com.cyvonix.im.lkxne.base.InputCallback;
import com.cyvonix.im.lkxne.util.CommonUtils;

class QuestionInputCallback implements InputCallback {
	final QuestionInfoActivity activity;

	private final Integer answerId;

	QuestionInputCallback(QuestionInfoActivity activity, Integer answerId) {
		this.activity = activity;
		this.answerId = answerId;
	}

	@Override
	public void onInput(String question) {
		// Empty input only shows a toast. Otherwise the text is sent as an additional question
		// with the answer id given at construction.
		if (CommonUtils.isEmpty(question)) {
			Toast.makeText(activity.context, "问题不能为空", Toast.LENGTH_SHORT).show();
		} else {
			activity.askAdditionalQuestion(answerId, question);
		}
	}
}
