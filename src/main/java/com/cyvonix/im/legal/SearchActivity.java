/*
 * Search screen: the search or enter key reads the text box, stores it in the static keyword and
 * queues a search request whose results fill an expandable list. The results list is handed to the
 * adapter in onCreate, so changes made to it show up once the adapter is refreshed. Back, key and
 * group clicks are handled by listener objects given this activity.
 */
package com.cyvonix.im.legal;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;

import com.cyvonix.im.lkxne.base.BaseActivity;
import com.cyvonix.im.lkxne.base.JacExpandableListView;
import com.cyvonix.im.lkxne.base.LoadingDialog;
import com.cyvonix.im.legal.json.SearchInfo;
import com.cyvonix.im.legal.json.SearchRequest;
import com.cyvonix.im.legal.json.SearchResponse;
import com.cyvonix.im.lkxne.net.JsonRequest;
import com.cyvonix.im.lkxne.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity{
	private ImageView backButton;
	SearchResultAdapter adapter;
	private JacExpandableListView expandableList;
	private EditText searchEdit;
	/**
	 * Static so SearchMoreActivity can reuse the last keyword; the value outlives this activity
	 * instance until the next search overwrites it.
	 */
	public static String keyword;

	/**
	 * An empty box is not filtered out here; the request carries whatever text is present.
	 */
	final void search(){
		final LoadingDialog dialog=new LoadingDialog(context);
		dialog.show();
		
		keyword=searchEdit.getText().toString();
		SearchRequest request=new SearchRequest();
		request.setUserId(prefs.userId().get());
		request.setKeyWord(keyword);
		request.setQueryType(1);
		request.setPage(1);
		request.setSize(3);
		JsonRequest<SearchResponse> jsonRequest=new JsonRequest<SearchResponse>("search.search", request, SearchResponse.class, new SearchResponseListener(this, dialog), new SearchErrorListener(this, dialog));
		ImageLoader.getInstance().getRequestQueue(context).add(jsonRequest);
	}
	private void setListeners(){
		backButton.setOnClickListener(new SearchActivityClickListener(this));
		searchEdit.setOnKeyListener(new SearchKeyListener(this));
		expandableList.setOnGroupClickListener(new SearchGroupClickListener(this));
	}
	List<SearchInfo> results=new ArrayList<SearchInfo>();
	/**
	 * Expands one group per result entry, so the adapter's group count has to match results.size()
	 * for every index to name a real group.
	 */
	protected void expandAllGroups(){
		int count=results.size();
		for(int i=0;i<count;i++){
			expandableList.expandGroup(i);
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_search);
		searchEdit=(EditText) findViewById(R.id.et_search);
		backButton=(ImageView) findViewById(R.id.back);
		expandableList=(JacExpandableListView) findViewById(R.id.el_list);
		adapter=new SearchResultAdapter(context, results);
		expandableList.setAdapter(adapter);
		setListeners();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Both the search key and enter trigger a search and return false, so the event is not
		// reported as handled.
		if(keyCode==KeyEvent.KEYCODE_SEARCH||keyCode==KeyEvent.KEYCODE_ENTER){
			search();
			return false;
		}else{
			return super.onKeyDown(keyCode, event);
		}
	}
	
	
}
