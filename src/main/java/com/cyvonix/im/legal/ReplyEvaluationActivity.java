/*
 * Lets the user rate an answer and comment on it, then sends comment.save. onCreate sets the
 * layout and title, gets the request queue and reads the AnswerVO passed as answer_bean. Only
 * after that does it find the views and attach listeners, so the answer and queue that
 * submitEvaluation reads are set before any click. The rating and submit listeners receive this
 * activity; submitEvaluation reads starLevel and the comment box when it sends.
 */
package com.cyvonix.im.legal;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import com.android.volley.RequestQueue;
import com.cyvonix.im.lkxne.base.TitleActivity;
import com.cyvonix.im.legal.json.AnswerVO;
import com.cyvonix.im.legal.json.BaseResponse;
import com.cyvonix.im.legal.json.EvaluateRequest;
import com.cyvonix.im.lkxne.net.JsonRequest;
import com.cyvonix.im.lkxne.util.CommonUtils;
import com.cyvonix.im.lkxne.util.ImageLoader;

/**
 * 回复评论
 */
public class ReplyEvaluationActivity extends TitleActivity {

	private RatingBar starRating;
	private EditText commentEdit;
	private Button submitButton;

	private RequestQueue requestQueue;
	Context appContext = this;
	/**
	 * 0 means no rating was chosen; submitEvaluation then sends 5.
	 */
	float starLevel = 0;
	/**
	 * Replaced in onCreate by the answer_bean extra, which is null if the extra is missing.
	 */
	private AnswerVO answer = new AnswerVO();

	private void findViews() {

		starRating = (RatingBar) findViewById(R.id.rb_start_level);
		commentEdit = (EditText) findViewById(R.id.et_comment);

		submitButton = (Button) findViewById(R.id.btn_submit_evaluation);
	}

	private void setListeners() {

		// backView is provided by TitleActivity.
		backView.setOnClickListener(new ReplyEvaluationCloseListener(this));

		// 手动调整评论星星
		starRating
				.setOnRatingBarChangeListener(new RatingChangeListener(this));

		// 提交评价
		submitButton
				.setOnClickListener(new ReplyEvaluationSubmitListener(this));
	}

	/**
	 * 提交评价信息
	 */
	protected void submitEvaluation() {

		EvaluateRequest req = new EvaluateRequest();
		// Ids are sent as strings built by concatenation.
		req.setAnswerId(answer.getAnswerId() + "");
		// An empty comment is replaced by the text of R.string.evaluation.
		if(CommonUtils.isEmpty(commentEdit.getText().toString())){
			req.setComment(getResources().getString(R.string.evaluation));
		}else{
			req.setComment(commentEdit.getText().toString());
		}
		req.setLawyerId(answer.getReplyLawyerId() + "");
		req.setQuestionId(answer.getQuestionId() + "");
		// An untouched bar submits 5. A chosen rating such as 3.5 is sent unchanged as a float.
		if(starLevel==0){
			req.setStarLevel(5);	
		}else{
			req.setStarLevel(starLevel);
		}
		
		req.setUserId(prefs.userId().get() + "");
		JsonRequest<BaseResponse> request = new JsonRequest<BaseResponse>(
				"comment.save", req, BaseResponse.class,
				new ReplyEvaluationResponseListener(this), new ReplyEvaluationErrorListener(this));
		requestQueue.add(request);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_evaluation);
		setTitleText("发表评价");

		// 创建网络访问队列
		requestQueue = ImageLoader.getInstance().getRequestQueue(appContext);

		// 从Intent中获取AnswerVO对象
		answer = (AnswerVO) getIntent()
				.getSerializableExtra("answer_bean");
		findViews();
		setListeners();
		LuximApplication.getInstance().addActivity(this);
	}
}
