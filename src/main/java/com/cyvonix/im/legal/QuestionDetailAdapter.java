/*
 * Feeds an expandable list on a question's detail page: each AnswerVO is a group, and each entry
 * in its getAddQues list is a child holding a follow-up question and answer. Group rows show the
 * lawyer's photo, name, place, tags, answer, reply time and agree count. A photo tap is handled by
 * CardClickListener and a praise tap by PraiseClickListener. The praise popup path ends in
 * submitAgree, which queues an agree.save request; its listeners either raise the row's count view
 * or show the error as a toast. Those listeners read the adapter's context and
 * QuestionInfoActivity fields directly.
 */
package com.cyvonix.im.legal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvonix.im.legal.json.AddAnswer;
import com.cyvonix.im.legal.json.AddQuesVO;
import com.cyvonix.im.legal.json.AgreeRequest;
import com.cyvonix.im.legal.json.AnswerVO;
import com.cyvonix.im.legal.json.BaseResponse;
import com.cyvonix.im.legal.json.LawyerTag;
import com.cyvonix.im.lkxne.net.JsonRequest;
import com.cyvonix.im.lkxne.util.CommonUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题详情页面列表Adapter
 */
class QuestionDetailAdapter extends BaseExpandableListAdapter {

	Context context;

	final QuestionInfoActivity activity;

	/**
	 * The constructor replaces this empty list with the caller's list, so the adapter reads the
	 * caller's list and not a copy.
	 */
	private List<AnswerVO> answers = new ArrayList<AnswerVO>();

	public QuestionDetailAdapter(QuestionInfoActivity activity, List<AnswerVO> answers , Context context) {
		
		this.activity = activity;
		this.answers = answers;
		this.context = context;
	}
	

	@Override
	public boolean hasStableIds() {

		// Ids are plain positions, so they shift whenever the list changes.
		return false;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {

		return answers.get(groupPosition).getAddQues().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {

		return childPosition;
	}


	@Override
	public View getChildView(int groupPosition, int childPosition,
							 boolean isLastChild, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call, and convertView is not reused.
		View view = LinearLayout.inflate(context,
				R.layout.item_question_detail_child, null);
		String name = answers.get(groupPosition).getLawyerName();
		AddQuesVO child = answers.get(groupPosition).getAddQues()
				.get(childPosition);
		AddAnswer answer = child.getAddAnswer();
		LinearLayout qLinearLayout = (LinearLayout) view
				.findViewById(R.id.ll_question);
		LinearLayout aLinearLayout = (LinearLayout) view
				.findViewById(R.id.ll_answer);
		TextView tvQuestion = (TextView) view.findViewById(R.id.tv_title);
		TextView tvQName = (TextView) view.findViewById(R.id.tv_name);
		TextView tvQTime = (TextView) view.findViewById(R.id.tv_time);
		TextView tvAnswer = (TextView) view.findViewById(R.id.tv_answer_title);
		TextView tvAName = (TextView) view.findViewById(R.id.tv_answer_name);
		TextView tvATime = (TextView) view.findViewById(R.id.tv_answer_time);

		// An empty follow-up question hides the whole question block. Otherwise the question is
		// shown under the asker's name, taken from the activity's question.
		if (child.getAdditionalQuestion().length() == 0) {
			qLinearLayout.setVisibility(View.GONE);
		} else {
			tvQName.setText(activity.question.getUserName());
			tvQuestion.setText(child.getAdditionalQuestion());
			tvQTime.setText(child.getAdditionalTime());
		}

		// An empty follow-up answer likewise hides the answer block. A non-empty answer is
		// labelled with the group's lawyer name.
		if (answer.getAdditionalAnswer().length() == 0) {
			aLinearLayout.setVisibility(View.GONE);
		} else {
			tvAName.setText(name);
			tvAnswer.setText(answer.getAdditionalAnswer());
			tvATime.setText(answer.getReplyTime());
		}

		return view;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		
		return true;
	}


	@Override
	public int getChildrenCount(int groupPosition) {

		return answers.get(groupPosition).getAddQues().size();
	}

	@Override
	public Object getGroup(int groupPosition) {

		return answers.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return answers.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		
		final AnswerVO answer = (AnswerVO) getGroup(groupPosition);
		
		View view = LinearLayout.inflate(context,
				R.layout.item_question_detail_group, null);
		ImageView ivHeader = (ImageView) view.findViewById(R.id.iv_header);
		TextView tvLawyerName = (TextView) view
				.findViewById(R.id.tv_lawyer_name);
		TextView tvLawyerPlace = (TextView) view
				.findViewById(R.id.tv_lawyer_place);
		TextView tvTag1 = (TextView) view
				.findViewById(R.id.tv_tag_1);
		TextView tvAnswer = (TextView) view
				.findViewById(R.id.tv_answer);
		TextView tvReplyTime = (TextView) view
				.findViewById(R.id.tv_reply_time);
		LinearLayout praise = (LinearLayout) view.findViewById(R.id.praise);
		TextView tvEva = (TextView) view.findViewById(R.id.tv_user_evaluation);
		ImageView adopt = (ImageView) view.findViewById(R.id.iv_adopt);
		
		// With no tags the tag view is hidden; otherwise all tags go into it as one string.
		if (answer.getTags().size() == 0){
			tvTag1.setVisibility(View.GONE);
		} else
			tvTag1.setText(joinTags(answer.getTags()));

		// Picasso shows the default portrait until the photo at CommonUtils.defaultPicUrl loads.
		Picasso
		.with(context)
				.load(CommonUtils.defaultPicUrl(answer.getPhoto()))  
				.placeholder(R.drawable.icon_no_portrait)  
				.into(ivHeader); 
		tvLawyerName.setText(answer.getLawyerName());
		tvLawyerPlace.setText(answer.getLawyerPlace());
		tvAnswer.setText(answer.getAnswer());
		tvReplyTime.setText(answer.getReplyTime());
		tvEva.setText(answer.getAgreeNum());
		// The adopt icon is only ever made visible here. Because each row is freshly inflated, a
		// row that is not accepted keeps whatever state the layout gives the icon.
		if (answer.getAccepted())
			adopt.setVisibility(View.VISIBLE);
		
		ivHeader.setOnClickListener(new CardClickListener(this, answer));
		
		LinearLayout popPraise = (LinearLayout) view.findViewById(R.id.pop_praise); 
		popPraise.setEnabled(false);
		// The praise listener gets tvEva so that a later successful agree raises this row's count.
		praise.setOnClickListener(new PraiseClickListener(this, answer, tvEva));
		
		return view;
	}

	/**
	 * Builds the agree request from the current user's id in the activity's prefs, plus the lawyer
	 * id and answer id, then queues it on the activity's request queue. Success raises tvEva
	 * through PraiseResponseListener, and failure shows a toast through PraiseErrorListener.
	 */
	final void submitAgree(String replyLawyerId, String answerId, TextView tvEva) {
		AgreeRequest ar = new AgreeRequest(activity.prefs.userId()
				.get() + "", replyLawyerId, answerId);
		activity.requestQueue.add(new JsonRequest<BaseResponse>("agree.save", ar,
				BaseResponse.class, new PraiseResponseListener(this, tvEva), new PraiseErrorListener(this)));
	}

	/**
	 * Each tag is followed by one space, so tags "A" and "B" give "A B ", with a trailing space.
	 */
	private CharSequence joinTags(List<LawyerTag> tags) {
		StringBuffer sb = new StringBuffer();
		for (LawyerTag tag : tags)
			sb.append(tag.getTag() + " ");
		return sb.toString();
	}
}
