/*
 * Applies a loaded question detail to the question activity. It stores the question and trims its
 * answer list, marks the question finished for states 3 and 4, appends the answers to the
 * activity's list, then refreshes the adapter and rebinds the question view.
 */
package com.cyvonix.im.legal;

import com.android.volley.Response.Listener;
import com.cyvonix.im.legal.json.AnswerVO;
import com.cyvonix.im.legal.json.QuestionInfoResponse;

import java.util.List;

class QuestionInfoListener implements Listener<QuestionInfoResponse> {
	final QuestionInfoActivity activity;

	QuestionInfoListener(QuestionInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(QuestionInfoResponse res) {
		onSuccess(res);
	}

	public void onSuccess(QuestionInfoResponse response) {
		activity.loadingDialog.dismiss();

		activity.question = response.getDetail();

		List<AnswerVO> answers = activity.question.getAnswers();

		// An id-0 first answer is dropped; a question with no answers has none to drop.
		if (!answers.isEmpty() && answers.get(0).getAnswerId() == 0) {
			answers.remove(0);
		}

		int state = activity.question.getState();
		// isFinished is only ever set here, never cleared; a state of 2, for example, keeps
		// whatever value it had before.
		if (state == 3 || state == 4) {
			activity.isFinished = true;
		}

		activity.answers.addAll(answers);
		activity.answerAdapter.notifyDataSetChanged();
		activity.bindQuestion(activity.question);
	}
}
