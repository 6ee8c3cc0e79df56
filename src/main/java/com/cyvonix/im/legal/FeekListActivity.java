/*
 * Shows the user's feedback list with pull-to-refresh and load-more. onCreate queues page 1, then
 * builds the list and the refresh layout. The layout's refresh and load listeners lead to any
 * further page requests. loadFeedbacks refuses pages past pageCount and otherwise asks
 * "user.getfb" for 20 items per page, passing its LoadingDialog to both listeners.
 */
package com.cyvonix.im.legal;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.cyvonix.im.lkxne.adapter.FeedBackAdapter;
import com.cyvonix.im.lkxne.base.LoadingDialog;
import com.cyvonix.im.lkxne.base.RefreshMode;
import com.cyvonix.im.lkxne.base.SwipeRefreshLayout;
import com.cyvonix.im.lkxne.base.TitleActivity;
import com.cyvonix.im.legal.json.BFeedBack;
import com.cyvonix.im.legal.json.FeedBackResponse;
import com.cyvonix.im.legal.json.FeekBackRequest;
import com.cyvonix.im.lkxne.request.JsonRequest;
import com.cyvonix.im.lkxne.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FeekListActivity extends TitleActivity {
	private ListView listView;
	SwipeRefreshLayout refreshLayout;

	FeedBackAdapter feedbackAdapter;
	List<BFeedBack> feedbacks = new ArrayList<BFeedBack>();
	/**
	 * Starts at 0 and is not read by the code in this class.
	 */
	int offset = 0;
	int pageCount = 1;// 总页数

	@SuppressLint("ResourceAsColor")
	private void initViews() {
		setTitleText("所有评价");
		listView = (ListView) this.findViewById(R.id.lv_listview);
		// 顶部刷新栏
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_refresh);
		feedbackAdapter = new FeedBackAdapter(feedbacks, context, this.prefs);
		listView.setAdapter(feedbackAdapter);

		// 获取更多数据(刷新)
		refreshLayout.setOnRefreshListener(new FeedListRefreshListener(this));
		refreshLayout.setOnLoadListener(new FeedListLoadMoreListener(this));
		// BOTH enables both the pull-down refresh and the pull-up load.
		refreshLayout.setMode(RefreshMode.BOTH);
		refreshLayout.setLoadNoFull(false);
		// 设置下拉刷新时的颜色值,颜色值需要定义在xml中
		refreshLayout.setColorScheme(R.color.IconGreen, R.color.White, R.color.IconBlue,
				R.color.White);
	}

	/**
	 * 加载评价列表
	 * 
	 * @param goToPage 页码
	 */
	protected void loadFeedbacks(int goToPage) {
		// pageCount starts at 1, so page 1 is always requested. With pageCount 2, asking for page
		// 3 only shows the toast.
		if (goToPage > pageCount) {
			Toast.makeText(context, "没有更多了！", Toast.LENGTH_SHORT).show();
			return;
		}
		final LoadingDialog pDialog = new LoadingDialog(context);
		pDialog.show();
		RequestQueue mRequestQueue = ImageLoader.getInstance().getRequestQueue(context);

		// Asks for 20 items per page for the signed-in user.
		FeekBackRequest feekBackVO = new FeekBackRequest(prefs.userId().get(), goToPage, 20);

		Request<FeedBackResponse> mJsonRequest = new JsonRequest<FeedBackResponse, FeekBackRequest>(
				"user.getfb", feekBackVO, FeedBackResponse.class,
				new FeedListSuccessListener(this, pDialog),
				new FeedListErrorListener(this, pDialog));
		// 将请求加入队列
		mRequestQueue.add(mJsonRequest);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feek_list);
		// The request is queued before initViews. Its response is delivered after onCreate
		// returns, so the adapter exists by then.
		loadFeedbacks(1);
		initViews();
	}
}
