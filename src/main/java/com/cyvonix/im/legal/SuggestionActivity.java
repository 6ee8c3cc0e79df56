/*
 * Feedback screen: it loads the user's recent feedback into a list and lets the user submit new
 * text. Both requests use the shared Volley queue with a fresh loading dialog passed to the
 * response and error listeners, which receive this activity so they can reach its feedbacks list
 * and views.
 */
package com.cyvonix.im.legal;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.cyvonix.im.lkxne.adapter.FeedBackAdapter;
import com.cyvonix.im.lkxne.base.LoadingDialog;
import com.cyvonix.im.lkxne.base.TitleActivity;
import com.cyvonix.im.legal.json.BFeedBack;
import com.cyvonix.im.legal.json.BaseResponse;
import com.cyvonix.im.legal.json.FeedBackRequest;
import com.cyvonix.im.legal.json.FeedBackResponse;
import com.cyvonix.im.legal.json.FeekBackRequest;
import com.cyvonix.im.lkxne.net.JsonRequest;
import com.cyvonix.im.lkxne.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 反馈中心
 */
public class SuggestionActivity extends TitleActivity{
	
	
	EditText contentEdit;
	private Button submitButton;
	FeedBackAdapter adapter;
	private TextView moreFeedbackView;
	private ListView feedListView;
	
	/**
	 * Shared with FeedBackAdapter in onCreate, so entries added here appear once the adapter is
	 * notified.
	 */
	List<BFeedBack> feedbacks=new ArrayList<BFeedBack>();
	private void loadFeedbacks(){
		final LoadingDialog dialog=new LoadingDialog(context);
		dialog.show();
		RequestQueue requestQueue=ImageLoader.getInstance().getRequestQueue(context);
		// Built with the saved user id; the preference's unset value of 0, which SplashActivity
		// checks for, is sent as is.
		FeekBackRequest feedBackRequest=new FeekBackRequest(prefs.userId().get(),1,3);
		JsonRequest<FeedBackResponse> jsonRequest=new JsonRequest<FeedBackResponse>("user.getfb", feedBackRequest, FeedBackResponse.class, new FeedbackResponseListener(this,dialog), new FeedbackErrorListener(this,dialog));
		requestQueue.add(jsonRequest);
	}
	protected void updateMoreView(){
		// With three or more entries the link gets a click listener; with fewer it is hidden, so
		// two entries hide it.
		if(feedbacks.size()>=3){
			moreFeedbackView.setOnClickListener(new SuggestionListClickListener(this));
		}else{
			moreFeedbackView.setVisibility(View.GONE);
		}
	}
	/**
	 * The content is sent as given; empty text is not checked here.
	 */
	protected void submitFeedback(String content){
		final LoadingDialog dialog=new LoadingDialog(context);
		dialog.show();
		RequestQueue requestQueue=ImageLoader.getInstance().getRequestQueue(context);
		FeedBackRequest feedBackRequest=new FeedBackRequest(prefs.userId().get(),content);
		JsonRequest<BaseResponse> jsonRequest=new JsonRequest<BaseResponse>("user.addfb", feedBackRequest, BaseResponse.class, new SuggestionSubmitResponseListener(this,dialog), new SuggestionSubmitErrorListener(this,dialog));
		
		requestQueue.add(jsonRequest);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_suggestion);
		setTitleText("反馈中心");
		// Only queues the request, so the response is delivered after onCreate returns and the
		// views found below are set by then.
		loadFeedbacks();
		moreFeedbackView=(TextView) findViewById(R.id.tv_more_feedback);
		contentEdit=(EditText) findViewById(R.id.et_content);
		submitButton=(Button) findViewById(R.id.btn);
		submitButton.setOnClickListener(new SuggestionSubmitClickListener(this));
		feedListView=(ListView) findViewById(R.id.feed_list);
		adapter=new FeedBackAdapter(feedbacks, context, prefs);
		feedListView.setAdapter(adapter);
	}
	
}
