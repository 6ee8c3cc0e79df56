/*
 * Shows the current user's comments in a swipe-refresh list, fetched ten per page with a
 * comment.list JsonRequest on the shared Volley queue. The comments list is shared with
 * CommentAdapter. The response, error, refresh and load-more listeners are built with this
 * activity, so they can reach currentPage, maxPage, comments and loadComments.
 */
package com.cyvonix.im.legal;

import android.os.Bundle;
import android.widget.ListView;

import com.cyvonix.im.lkxne.base.LoadingDialog;
import com.cyvonix.im.lkxne.base.SwipeRefreshLayout;
import com.cyvonix.im.lkxne.base.TitleActivity;
import com.cyvonix.im.lkxne.net.JsonRequest;
import com.cyvonix.im.legal.json.CommentRequest;
import com.cyvonix.im.legal.json.CommentResponse;
import com.cyvonix.im.legal.json.CommentVO;
import com.cyvonix.im.lkxne.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CommentsActivity extends TitleActivity {
	CommentAdapter adapter;
	private ListView commentList;
	List<CommentVO> comments = new ArrayList<CommentVO>();
	int currentPage = 1;
	int maxPage = 1;
	SwipeRefreshLayout refreshLayout;

	/**
	 * The parameter hides the currentPage field. A page above maxPage sends nothing and shows no
	 * dialog; since maxPage starts at 1, page 1 is always fetched.
	 */
	final void loadComments(int currentPage) {
		if (currentPage <= maxPage) { 
			LoadingDialog dialog = new LoadingDialog(context);
			dialog.show();
			CommentRequest 	request = new CommentRequest(prefs.userId().get(), currentPage, 10);
			JsonRequest<CommentResponse> jsonRequest = new JsonRequest<CommentResponse>(
					"comment.list", request, CommentResponse.class,
					new CommentsResponseListener(this, dialog),
					new CommentsErrorListener(this, dialog));
			ImageLoader.getInstance().getRequestQueue(context).add(jsonRequest);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment);
		setTitleText("我的评价");

		// Called before the adapter exists; Volley delivers the response in a later main-thread
		// message, after onCreate has set the adapter.
		loadComments(currentPage);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_refresh);
		
		adapter = new CommentAdapter(this,context, comments,
				R.layout.item_comments);
		commentList = (ListView) findViewById(R.id.comment_list);
		commentList.setAdapter(adapter);

		refreshLayout.setOnLoadListener(new CommentsLoadMoreListener(this));
		refreshLayout.setOnRefreshListener(new CommentsRefreshListener(this));
	}
}
