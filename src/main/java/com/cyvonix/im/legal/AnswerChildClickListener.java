/*
 * Reacts to taps on a follow-up row under an answer in the question's expandable list. A finished
 * question, or one asked by another user, only produces a message. Otherwise a three-item popup is
 * built with its first item hidden, and its follow-up and cancel items get handlers that act on
 * the tapped row. The tap is always reported as handled.
 */
package com.cyvonix.im.legal;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

class AnswerChildClickListener implements OnChildClickListener {
	final QuestionInfoActivity activity;

	AnswerChildClickListener(QuestionInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		// 问题已经结束，或者不是自己的问题，则不能追问
		if (activity.isFinished) {
			activity.showMessage("问题已经结束");
		} else {
			// The question's owner id is compared with the logged-in user id from preferences
			// after a round trip through a string and Integer.parseInt.
			if (activity.question.getUserId().intValue() != Integer.parseInt(new StringBuilder(String.valueOf(activity.prefs.userId().get())).toString())) {
				activity.showMessage("该问题你不能追问");
			} else {
				View menu_layout = LinearLayout.inflate(activity.context, R.layout.pop_answer_menus, null);

				TextView bt_edit = (TextView) menu_layout.findViewById(R.id.menu_1);
				TextView bt_add_question = (TextView) menu_layout.findViewById(R.id.menu_2);
				TextView cancel = (TextView) menu_layout.findViewById(R.id.menu_3);

				bt_edit.setVisibility(View.GONE);
				bt_add_question.setText("追问");
				cancel.setText("取消");

				final PopupWindow popupWindow = new PopupWindow(menu_layout,
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);

				popupWindow.setOutsideTouchable(true);
				popupWindow.setBackgroundDrawable(new BitmapDrawable());

				// 该问题是自己的才可跟问
				if (activity.question.getUserId().intValue() == activity.prefs.userId().get()) {
					// The offsets pull the popup back from the drop-down position by half the
					// row's size plus a fixed 58 pixels on each axis.
					popupWindow.showAsDropDown(v, -(v.getWidth() / 2 - 58),
							-(v.getHeight() / 2 + 58));
				}

				bt_add_question.setOnClickListener(new AddQuestionClickListener(this,
						v, groupPosition, childPosition));

				cancel.setOnClickListener(new PopupDismissClickListener(this,
						popupWindow));
			}
		}

		return true;
	}

}
