package com.cyvonix.im.legal;

import android.widget.Toast;

import com.cyvonix.im.lkxne.base.InputCallback;
import com.cyvonix.im.lkxne.util.CommonUtils;

class QuestionInputCallback implements InputCallback {
	final QuestionInfoActivity activity;

	private final Integer categoryId;

	QuestionInputCallback(QuestionInfoActivity activity, Integer categoryId) {
		this.activity = activity;
		this.categoryId = categoryId;
	}

	@Override
	public void onInput(String question) {
		// Empty input only shows a toast. Otherwise the text is sent as an additional question
		// with the category id given at construction.
		if (CommonUtils.isEmpty(question)) {
			Toast.makeText(((QuestionInfoActivity) activity).context, "问题不能为空", Toast.LENGTH_SHORT).show();
		} else {
			activity.askAdditionalQuestion(categoryId, question);
		}
	}
}
