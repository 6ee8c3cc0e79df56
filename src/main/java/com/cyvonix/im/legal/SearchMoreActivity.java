/*
 * Shows a paged list of results for one search category, chosen by the SEARCH_TYPE extra and using
 * the keyword SearchActivity stored. onCreate reads the type first because initViews picks the
 * title from it, then wires the refresh and load-more listeners and loads page 1. Each page
 * request asks for ten items and hands a fresh loading dialog to its response and error listeners.
 */
package com.cyvonix.im.legal;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvonix.im.lkxne.base.BaseActivity;
import com.cyvonix.im.lkxne.base.LoadingDialog;
import com.cyvonix.im.lkxne.base.SwipeRefreshLayout;
import com.cyvonix.im.legal.json.SearchRequest;
import com.cyvonix.im.legal.json.SearchResponse;
import com.cyvonix.im.lkxne.net.JsonRequest;
import com.cyvonix.im.lkxne.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SearchMoreActivity extends BaseActivity{
	
	private TextView titleView;
	private ListView listView;
	SearchMoreAdapter adapter;
	private int searchType;
	private void initViews(){
		
		titleView=(TextView) findViewById(R.id.title);
		
		refreshLayout=(SwipeRefreshLayout) findViewById(R.id.refresh_load);
		listView=(ListView) findViewById(R.id.list_view);
		adapter=new SearchMoreAdapter(context,items);
		listView.setAdapter(adapter);
		// Only types 3 to 6 set a title; the default of 1, or any other value, leaves the layout's
		// title text unchanged.
		switch(searchType){
		case 3:
			titleView.setText("律师");
			break;
		case 4:
			titleView.setText("咨询");
			break;
		case 5:
			titleView.setText("文档");
			break;
		case 6:
			titleView.setText("判决书");
			break;
		}
	}
	SwipeRefreshLayout refreshLayout;
	int page=1;
	boolean loading=false;
	List<Object> items=new ArrayList<Object>();
	final void loadPage(int pageNum){
		final LoadingDialog dialog=new LoadingDialog(context);
		dialog.show();
		
		SearchRequest request=new SearchRequest();
		request.setUserId(prefs.userId().get());
		// Reads the static keyword, so this screen depends on SearchActivity having run a search
		// in the same process; otherwise it may be null.
		request.setKeyWord(SearchActivity.keyword);
		request.setQueryType(searchType);
		request.setPage(pageNum);
		request.setSize(10);
		JsonRequest<SearchResponse> jsonRequest=new JsonRequest<SearchResponse>("search.search", request, SearchResponse.class, new SearchMoreResponseListener(this, dialog), new SearchMoreErrorListener(this, dialog));
		ImageLoader.getInstance().getRequestQueue(context).add(jsonRequest);
	}
	private void setListeners(){
		refreshLayout.setOnRefreshListener(new SearchMoreRefreshListener(this));
		refreshLayout.setOnLoadListener(new SearchMoreLoadMoreListener(this));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_more);
		searchType=getIntent().getIntExtra("SEARCH_TYPE", 1);
		
		initViews();
		setListeners();
		loadPage(1);
	}
	
	
	

}
