/*
 * Supplies one row per question. Each getView call inflates a fresh row, fills in the date, title,
 * answer, lawyer and reply time, and picks a status icon. The targeted-lawyer label is hidden when
 * no target lawyer id is set. The row's ripple opens the question's detail on click, and a posted
 * runnable sets its origin after layout.
 */
package com.cyvonix.im.legal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gc.materialdesign.views.LayoutRipple;
import com.cyvonix.im.legal.json.Question;

import java.util.ArrayList;
import java.util.List;

class QuestionListAdapter extends BaseAdapter {

	/**
	 * The initial empty list is replaced by the constructor's argument; that reference is held, so
	 * changes to it appear on the next refresh.
	 */
	private List<Question> questions = new ArrayList<Question>();
	Context context;

	public QuestionListAdapter(List<Question> questions, Context context) {
		this.questions = questions;
		this.context = context;
	}

	private void setupRipple(LayoutRipple ripple) {
		// Posting defers setup until the row is laid out, when the child's position and size are
		// known.
		ripple.post(new RippleSetupRunnable(this, ripple));
	}

	@Override
	public int getCount() {
		return questions.size();
	}

	@Override
	public Object getItem(int position) {
		return questions.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so an id does not stay with a question if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call; convertView is not reused, so each view starts from
		// its layout defaults.
		View rowView = LinearLayout.inflate(context, R.layout.item_question, null);

		TextView date_text = (TextView) rowView.findViewById(R.id.tv_question_date); // 问题提交时间
		TextView question_text = (TextView) rowView.findViewById(R.id.tv_question); // 问题标题
		TextView answer_text = (TextView) rowView.findViewById(R.id.tv_answer); // 回答内容，没有回答则显示提示
		TextView lawyer_text = (TextView) rowView.findViewById(R.id.tv_lawyer_name); // 回答问题的律师
		TextView reply_text = (TextView) rowView.findViewById(R.id.tv_answer_time); // 显示律师回复时间
		ImageView new_question = (ImageView) rowView.findViewById(R.id.iv_new_question);
		TextView to_me = (TextView) rowView.findViewById(R.id.tv_to_lawyer_name); // 定向提问的律师
		ImageView to_me_view = (ImageView) rowView.findViewById(R.id.icon_to_lawyer);
		LayoutRipple rowRipple = (LayoutRipple)rowView.findViewById(R.id.layout_ripple);

		Question question = questions.get(position);
		date_text.setText(question.getQuestionTime());
		question_text.setText(question.getQuestionTitle());

		String answer = question.getAnswer();
		// A null or empty answer shows the hint text and blanks the lawyer and reply time fields.
		if (answer == null || answer.equals("")) {
			answer_text.setText("你的问题还没有人回答");
			lawyer_text.setText("");
			reply_text.setText("");
		} else {
			answer_text.setText(question.getAnswer());
			lawyer_text.setText(question.getLawyerName());
			reply_text.setText(question.getReplyTime());
		}
		// State 3 takes priority over the flags. Otherwise, both flags set to 1 or only flag2 set
		// gives the question icon, only flag set gives the answer icon, and both 0 hides it. Other
		// values, such as a flag of 2, leave the layout's default.
		if (question.getState().intValue() == 3) {// 问题已经结束
			new_question.setVisibility(View.VISIBLE);
			new_question.setImageResource(R.drawable.icon_have_taken);
		} else if (question.getFlag2().intValue() == 1 && question.getFlag().intValue() == 1) {
			new_question.setVisibility(View.VISIBLE);
			new_question.setImageResource(R.drawable.icon_have_question);
		} else if (question.getFlag().intValue() == 1 && question.getFlag2().intValue() == 0) {
			new_question.setVisibility(View.VISIBLE);
			new_question.setImageResource(R.drawable.icon_have_answer);
		} else if (question.getFlag2().intValue() == 1 && question.getFlag().intValue() == 0) {
			new_question.setVisibility(View.VISIBLE);
			new_question.setImageResource(R.drawable.icon_have_question);
		} else if (question.getFlag2().intValue() == 0 && question.getFlag().intValue() == 0) {
			new_question.setVisibility(View.GONE);
		}
		to_me.setText(question.getToLawyerName());
		//定向提醒律师ID为空或为零时则没有定向提问
		if (question.getToLawyerId() == null || question.getToLawyerId().intValue() == 0)   {
			to_me.setVisibility(View.GONE);
			to_me_view.setVisibility(View.GONE);
		}
		rowRipple.setOnClickListener(new QuestionClickListener(this, question));
		setupRipple(rowRipple);
		return rowView;
	}
}
