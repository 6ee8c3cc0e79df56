/*
 * Shows one question with its answers and lets the asker ask a follow-up or close the question.
 * The launch intent's question_id is stored in questionId, and loadQuestionDetail sends a
 * ques.detail request whose reply goes to QuestionInfoListener. bindQuestion fills the header
 * views from a QuestionVO. Follow-ups go through an input dialog to askAdditionalQuestion
 * (ques.ask), and finishQuestion sends ques.finish; each request shows loadingDialog first.
 * Opening the screen also marks this question's unread notices as read in the local database.
 * initViews needs the header and list view fields assigned before it runs, since it uses
 * answersView and addressView directly.
 */
package com.cyvonix.im.legal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedUpdate;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.cyvonix.im.lkxne.base.BaseActivity;
import com.cyvonix.im.lkxne.base.InputDialog;
import com.cyvonix.im.lkxne.base.JacExpandableListView;
import com.cyvonix.im.lkxne.base.LoadingDialog;
import com.cyvonix.im.lkxne.db.Notice;
import com.cyvonix.im.legal.json.AnswerVO;
import com.cyvonix.im.legal.json.AskQuestionRequest;
import com.cyvonix.im.legal.json.BaseResponse;
import com.cyvonix.im.legal.json.QuestionInfoRequest;
import com.cyvonix.im.legal.json.QuestionInfoResponse;
import com.cyvonix.im.legal.json.QuestionVO;
import com.cyvonix.im.legal.json.ReplyRequest;
import com.cyvonix.im.lkxne.model.ImageItem;
import com.cyvonix.im.lkxne.net.JsonRequest;
import com.cyvonix.im.lkxne.util.CommonUtils;
import com.cyvonix.im.lkxne.util.ImageLoader;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 问题详情
 * 
 */
@SuppressLint("NewApi")
public class QuestionInfoActivity extends BaseActivity {

	Context context = this;
	JacExpandableListView answersView;

	TextView userNameView;
	TextView timeView;
	TextView questionDescriptionView;
	TextView caseLabelView;
	TextView browseNumView;
	TextView addressView;
	LinearLayout imageInfoLayout;

	/**
	 * The same list object is handed to the adapter. loadQuestionDetail clears it in place, so the
	 * adapter keeps seeing the current contents.
	 */
	List<AnswerVO> answers = new ArrayList<AnswerVO>();
	QuestionVO question = new QuestionVO();
	QuestionDetailAdapter answerAdapter;
	RequestQueue requestQueue;

	private Dao<Notice, Integer> noticeDao;
	private ImageLoader imageLoader;
	private ImageView image1View;
	private ImageView image2View;
	private ImageView image3View;

	boolean isFinished = false;
	LoadingDialog loadingDialog;
	int questionId;

	/**
	 * Holds the question's non-empty image URLs in img1, img2, img3 order. It is rebuilt on every
	 * bindQuestion and passed to the image viewer.
	 */
	private List<ImageItem> imagePaths = new ArrayList<ImageItem>();


	void loadQuestionDetail(int questionId) {
		loadingDialog.show();
		// Clearing before sending drops rows left from an earlier load.
		answers.clear();
		// The queue is fetched here because initViews calls this method before setting
		// requestQueue itself. askAdditionalQuestion and finishQuestion later reuse this field.
		requestQueue = ImageLoader.getInstance().getRequestQueue(context);
		// 请求的是当前问题 (字段)，不是参数
		QuestionInfoRequest req = new QuestionInfoRequest(prefs.userId().get()+"", this.questionId);
		JsonRequest<QuestionInfoResponse> request = new JsonRequest<QuestionInfoResponse>(
				"ques.detail", req, QuestionInfoResponse.class,
				new QuestionInfoListener(this), new DetailErrorListener(this));
		requestQueue.add(request);
	}

	
	/**
	 * 追问
	 * 
	 * @param answerId
	 * @param question
	 */
	void askAdditionalQuestion(int answerId, String question) {
		// The follow-up is keyed by answerId, not by the question id. It uses the requestQueue set
		// in loadQuestionDetail, so it can only run after that method.
		loadingDialog.show();
		AskQuestionRequest req = new AskQuestionRequest();
		req.setUserId(prefs.userId()
				.get()+"");
		req.setAdditional(true);
		req.setAnswerId(answerId);
		req.setAdditionalQuestion(question);
		JsonRequest<BaseResponse> request = new JsonRequest<BaseResponse>(
				"ques.ask", req, BaseResponse.class,
				new RefreshAfterActionListener(this), new QuestionInfoAskErrorListener(this));
		requestQueue.add(request);
	}

	void initViews() {
		try {
			noticeDao = databaseHelper.getDao(Notice.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		loadingDialog = new LoadingDialog(context);
		// A missing extra gives a question id of 0.
		questionId = getIntent().getIntExtra("question_id", 0);
		// Volley delivers the reply on the main thread after this method returns, so the adapter
		// attached below is in place by then.
		loadQuestionDetail(questionId);

		imageLoader = ImageLoader.getInstance();
		requestQueue = imageLoader.getRequestQueue(context);

		// loadedUrls is a static member of ImageLoader, so clearing it affects every user of that
		// class.
		ImageLoader.loadedUrls.clear();
		image1View = (ImageView) findViewById(R.id.img1);
		image2View = (ImageView) findViewById(R.id.img2);
		image3View = (ImageView) findViewById(R.id.img3);
		answerAdapter = new QuestionDetailAdapter(this, answers, context);
		answersView.setAdapter(answerAdapter);
		// Passing null removes the default expand/collapse arrow from the groups.
		answersView.setGroupIndicator(null);
		answersView.setOnGroupClickListener(new AnswerGroupClickListener(this));
		answersView.setOnChildClickListener(new AnswerChildClickListener(this));
		
		addressView.setOnClickListener(new MapClickListener(this));

		// Must come after questionId is read above, because the update filters on it.
		clearNoticeRedDot();
	}

	// 实现追问功能
	void showAddAnswerDialog(View view, String template,
			final Integer answerId) {
		InputDialog infoDialog = new InputDialog(template,
				new QuestionInputCallback(this, answerId));
		// The dialog is shown under the tag addAnswer. QuestionInputCallback receives this
		// activity and answerId.
		infoDialog.show(getFragmentManager(), "addAnswer");
	}

	protected void bindQuestion(QuestionVO data) {
		// Only non-empty URLs are added. With img1 and img3 set and img2 empty, the list holds two
		// items, and position 1 means img3.
		imagePaths.clear();
		if (!CommonUtils.isEmpty(data.getImg1())) {
			imagePaths.add(new ImageItem(data.getImg1(), false));
		}
		if (!CommonUtils.isEmpty(data.getImg2())) {
			imagePaths.add(new ImageItem(data.getImg2(), false));
		}
		if (!CommonUtils.isEmpty(data.getImg3())) {
			imagePaths.add(new ImageItem(data.getImg3(), false));
		}
		// The image strip is hidden only when img1 is empty, whatever img2 and img3 hold.
		if(CommonUtils.isEmpty(data.getImg1())){
			imageInfoLayout.setVisibility(View.GONE);
		}
		// 姓名
		userNameView.setText(data.getQueser());
		
		// 地点
		if(CommonUtils.isEmpty(data.getLocation())){
			addressView.setVisibility(View.GONE);
		}else{
			addressView.setText(data.getLocation());
		}
			
		// 提问时间
		timeView.setText(data.getCreateTime());
		// 问题描述
		questionDescriptionView.setText(data.getQuestionDescription());
		// 标签
		if (CommonUtils.isEmpty(data.getQuestionType())) {
			caseLabelView.setVisibility(View.GONE);
		} else {
			caseLabelView.setText(data.getQuestionType());
		}
		com.squareup.picasso.Picasso.with(context).load(CommonUtils.getThumbnailUrl(data.getImg1())).into(image1View);
		com.squareup.picasso.Picasso.with(context).load(CommonUtils.getThumbnailUrl(data.getImg2())).into(image2View);
		com.squareup.picasso.Picasso.with(context).load(CommonUtils.getThumbnailUrl(data.getImg3())).into(image3View);
		browseNumView.setText("浏览次数"+data.getBrowseNum());
		// 展开全部回答列表
		int count = data.getAnswers().size();
		for (int i = 0; i < count; i++) {
			answersView.expandGroup(i);
		}

	}

	// 问题结案
	protected void finishQuestion(Integer answerId, Intent intent) {
		// Closes the question with the chosen answerId. The intent goes to ActionResultListener
		// together with this activity.
		loadingDialog.show();
		// The user id is passed as returned by prefs, without the string conversion the other
		// requests apply.
		ReplyRequest req = new ReplyRequest(prefs.userId().get(), questionId,
				answerId);
		JsonRequest<BaseResponse> request = new JsonRequest<BaseResponse>(
				"ques.finish", req, BaseResponse.class,
				new ActionResultListener(this, intent),
				new QuestionInfoFinishErrorListener(this));
		requestQueue.add(request);
	}

	// 清除该问题的小红点
	void clearNoticeRedDot() {

		// Sets read to 1 on rows with type 1, read 0, the logged-in user's id and param1 equal to
		// questionId. Already-read rows fall outside the read = 0 filter. The number of changed
		// rows is only printed.
		UpdateBuilder<Notice, Integer> updateBuilder = noticeDao
				.updateBuilder();
		try {
			updateBuilder.updateColumnValue("read", 1).where()
					.eq("type", 1).and()
					.eq("read", 0).and()
					.eq("login_user_id", prefs.userId().get()).and()
					.eq("param1", questionId);
			PreparedUpdate<Notice> preparedUpdate = updateBuilder
					.prepare();
			int recordCount = noticeDao.update(preparedUpdate);
			System.out.println("清除了：" + recordCount + "个红点！");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	void openImageDetails(){
		Intent intent = new Intent(context, ImageDetailsActivity.class);
		// The viewer always opens at the first collected image.
		intent.putExtra("image_position", 0);
		System.out.println(imagePaths.toString());
		// The list is cast to Serializable so it fits in the intent. The key must match the one
		// ImageDetailsActivity reads.
		intent.putExtra("iamge_paths", (Serializable)imagePaths);
		startActivity(intent);
	}
	@Override  
    protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);  

        // Only registers the activity with the application. The layout and initViews come from the
        // subclass after this returns.
        LuximApplication.getInstance().addActivity(this);
    }
	

}
