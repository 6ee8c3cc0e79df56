/*
 * Lists the comments on one answer and lets the user post a new one. onCreate takes the AnswerVO
 * from the "answer_bean" extra, requests page 1, then sets up views and the submit and next-page
 * listeners. loadComments fetches ten comments per page, and submitComment sends replyContent for
 * the same answer. Each shows a LoadingDialog and hands it to both of its listeners, so whichever
 * one fires can close it. page and pageCount bound paging.
 */
package com.cyvonix.im.legal;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cyvonix.im.lkxne.adapter.CommentAdapter;
import com.cyvonix.im.lkxne.base.LoadingDialog;
import com.cyvonix.im.lkxne.base.ScrollListView;
import com.cyvonix.im.lkxne.base.TitleActivity;
import com.cyvonix.im.legal.json.AnsCommentVO;
import com.cyvonix.im.legal.json.AnswerVO;
import com.cyvonix.im.legal.json.BaseResponse;
import com.cyvonix.im.legal.json.CommentListRequest;
import com.cyvonix.im.legal.json.CommentListResponse;
import com.cyvonix.im.legal.json.SaveCommentRequest;
import com.cyvonix.im.lkxne.request.JsonRequest;
import com.cyvonix.im.lkxne.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class EvaluationsActivity extends TitleActivity {
	private ScrollListView evaluateList;
	private TextView moreButton;
	CommentAdapter evaluateAdapter;
	EditText evaluateInput;
	private AnswerVO answer;
	String replyContent;
	List<AnsCommentVO> comments = new ArrayList<AnsCommentVO>();
	int page = 1;
	/**
	 * Starts at 1, so the first request for page 1 always passes the check in loadComments.
	 */
	int pageCount = 1;
	private RatingBar ratingBar;

	final void loadComments(int goToPage) {
		
		// Example: with pageCount 3, asking for page 4 shows the toast and sends no request.
		if(goToPage > pageCount){
			showToast("没有更多了");
			return;
		}

		final LoadingDialog pDialog = new LoadingDialog(context);
		pDialog.show();

		CommentListRequest request = new CommentListRequest();
		request.setUserId(prefs.userId().get());
		request.setAnswerId(answer.getAnswerId());
		request.setPage(goToPage);
		// The page size is fixed at 10.
		request.setSize(10);

		JsonRequest<CommentListResponse, CommentListRequest> postRequest = new JsonRequest<CommentListResponse, CommentListRequest>(
				"comment.list2", request, CommentListResponse.class,
				new EvaluationsListSuccessListener(this, pDialog),
				new EvaluationsListErrorListener(this, pDialog)
		);

		ImageLoader.getInstance().getRequestQueue(context).add(postRequest);
	}

	private void initViews() {
		setTitleText("评论");
		this.titleRightButton.setVisibility(View.VISIBLE);
		
		TextView answerTitle = (TextView) findViewById(R.id.answer_title);
		// answer is already set by onCreate, so initViews must run after the extra is read.
		answerTitle.setText(answer.getAnswer());
		
		ratingBar = (RatingBar) findViewById(R.id.rb_star);
		// The rating bar is hidden, and submitComment sends no rating.
		ratingBar.setVisibility(View.GONE);
		evaluateInput = (EditText) findViewById(R.id.et_evaluate);
		evaluateList = (ScrollListView) findViewById(R.id.evaluate_list);
		
		moreButton = (TextView) findViewById(R.id.more);

		evaluateAdapter = new CommentAdapter(context, comments,
				R.layout.item_evaluation);
		evaluateList.setAdapter(evaluateAdapter);
	}

	private void initListeners() {

		this.moreButton.setOnClickListener(new EvaluationsNextPageClick(this));
		this.titleRightButton.setOnClickListener(new EvaluationsSubmitClick(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_evaluations);
		Bundle args = this.getIntent().getExtras();
		this.answer = (AnswerVO) args.get("answer_bean");
		// The request is only queued here. Volley delivers its response on the main thread after
		// onCreate returns, by which time initViews has built the adapter.
		this.loadComments(page);
		initViews();
		initListeners();
	}
	
	/**
	 * Sends replyContent as it stands, together with the AnswerVO ids, under "comment.save2".
	 */
	protected void submitComment() {
		final LoadingDialog pDialog = new LoadingDialog(context);
		pDialog.show();

        // The arguments are the user, the answering lawyer, the question and the answer, all taken
        // from the AnswerVO passed in.
        SaveCommentRequest request = new SaveCommentRequest(prefs.userId().get(), answer.getReplyLawyerId(), answer.getQuestionId(), 
        		answer.getAnswerId(), this.replyContent);

		JsonRequest<BaseResponse, SaveCommentRequest> postRequest = new JsonRequest<BaseResponse, SaveCommentRequest>(
				"comment.save2", request, BaseResponse.class,
				new EvaluationsSubmitSuccessListener(this, pDialog),
				new EvaluationsSubmitErrorListener(this, pDialog)
		);

		ImageLoader.getInstance().getRequestQueue(context).add(postRequest);
	}
}
