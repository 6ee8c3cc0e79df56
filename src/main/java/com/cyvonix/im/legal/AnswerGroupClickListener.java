/*
 * Reacts to taps on an answer row in the question's expandable list. Only the asker of an
 * unfinished question gets a popup. Other users get a message, and a finished question gets a
 * toast. The popup offers follow-up, adopt and new consultation, each wired to a listener holding
 * the tapped answer.
 */
package com.cyvonix.im.legal;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnGroupClickListener;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvonix.im.legal.json.AnswerVO;

class AnswerGroupClickListener implements OnGroupClickListener {

	final QuestionInfoActivity activity;

	AnswerGroupClickListener(QuestionInfoActivity activity) {
		this.activity = activity;
	}

	/**
	 * 答案组点击监听事件
	 */
	@Override
	public boolean onGroupClick(final ExpandableListView listView, final View v, int groupPosition, long id) {
		// The answer is read before any check, so groupPosition must index the activity's current
		// answer list.
		final AnswerVO answerBean = activity.question.getAnswers().get(groupPosition);
		// 只有提问者本人才能操作
		if (activity.question.getUserId().intValue() != activity.prefs.userId().get()) {
			activity.showMessage("该问题你不能追问");
		} else {
			// 判断问题是否结束 ，结束不可以追问、采纳
			if (activity.isFinished) {// 问题已结束
				Toast.makeText(activity.context, "该问题已结束", Toast.LENGTH_SHORT).show();
			} else {
				View menu_layout = LinearLayout.inflate(activity.context, R.layout.pop_answer_menus, null);
				// 追问、采纳、新咨询 3个按钮
				TextView bt_add_question = (TextView) menu_layout.findViewById(R.id.menu_1);
				TextView bt_adopt = (TextView) menu_layout.findViewById(R.id.menu_2);
				TextView bt_new = (TextView) menu_layout.findViewById(R.id.menu_3);

				bt_add_question.setText("追问");
				bt_adopt.setText("采纳");
				bt_new.setText("新咨询");

				final PopupWindow popupWindow = new PopupWindow(menu_layout,
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);

				popupWindow.setOutsideTouchable(true);
				popupWindow.setBackgroundDrawable(new BitmapDrawable());
				if (activity.question.getUserId().intValue() == activity.prefs.userId().get()) {
					// The popup is shifted right by half the row's width and up by half its
					// height; a 400 by 100 pixel row gives 200 right and 50 up.
					popupWindow.showAsDropDown(v, v.getWidth() / 2,
							-(v.getHeight() / 2));
				}
				// 追问
				bt_add_question.setOnClickListener(new FollowUpClickListener(this,
						popupWindow, listView, answerBean));
				// 采纳
				bt_adopt.setOnClickListener(new AdoptClickListener(this,
						popupWindow, answerBean));
				// 新咨询
				bt_new.setOnClickListener(new NewConsultClickListener(
						this,
						answerBean
				));
			}
		}
		// Returning true stops the list from expanding or collapsing the group on tap.
		return true;
	}
}
