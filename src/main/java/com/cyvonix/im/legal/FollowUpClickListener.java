/*
 * Click handler for the follow-up item of an answer's popup: it closes the popup, then opens the
 * activity's add-answer dialog anchored to the list view, showing the tapped answer's text and
 * carrying its answer id.
 */
package com.cyvonix.im.legal;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;

import com.cyvonix.im.legal.json.AnswerVO;

class FollowUpClickListener implements View.OnClickListener {
	final AnswerGroupClickListener owner;
	private final PopupWindow popupWindow;
	private final ExpandableListView listView;
	private final AnswerVO answerBean;

	FollowUpClickListener(AnswerGroupClickListener owner, PopupWindow popupWindow,
						  ExpandableListView listView, AnswerVO answerBean) {
		this.owner = owner;
		this.popupWindow = popupWindow;
		this.listView = listView;
		this.answerBean = answerBean;
	}

	@Override
	public void onClick(View v) {
		popupWindow.dismiss();
		owner.activity.showAddAnswerDialog(listView,
				answerBean.getAnswer(),
				answerBean.getAnswerId());
	}
}
