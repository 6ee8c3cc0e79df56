/*
 * Click handler for the follow-up item of a child row's popup menu; it opens the activity's
 * add-answer dialog anchored to the tapped row.
 */
package com.cyvonix.im.legal;

import android.view.View;

class AddQuestionClickListener implements View.OnClickListener {
	final AnswerChildClickListener owner;
	private final View v;
	private final int groupPosition;
	private final int childPosition;

	AddQuestionClickListener(AnswerChildClickListener owner, View v, int groupPosition,
							 int childPosition) {
		this.owner = owner;
		this.v = v;
		this.groupPosition = groupPosition;
		this.childPosition = childPosition;
	}

	@Override
	public void onClick(View view) {
		// The dialog gets the tapped child's additional answer text and its parent answer's id,
		// both looked up by the positions saved at construction.
		owner.activity.showAddAnswerDialog(v, owner.activity.question.getAnswers().get(groupPosition)
		.getAddQues().get(
				childPosition).getAddAnswer().getAdditionalAnswer(),
				owner.activity.question.getAnswers()
						.get(groupPosition).getAnswerId());
	}
}
