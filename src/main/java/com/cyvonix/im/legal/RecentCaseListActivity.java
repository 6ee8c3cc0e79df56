/*
 * Lists recent cases handed over by the launching intent. onCreate sets the title, takes the
 * recent_case_list extra and shows it through RecentCaseAdapter on the lv_refresh list view.
 */
package com.cyvonix.im.legal;

import android.os.Bundle;
import android.widget.ListView;

import com.cyvonix.im.lkxne.adapter.RecentCaseAdapter;
import com.cyvonix.im.lkxne.base.TitleActivity;
import com.cyvonix.im.legal.json.RecentCase;

import java.util.ArrayList;
import java.util.List;

/**
 * 近期案例
 *
 * 
 */
public class RecentCaseListActivity extends TitleActivity {


	private RecentCaseAdapter caseAdapter;
	private List<RecentCase> recentCases = new ArrayList<RecentCase>();

	private ListView listView;
	private int pageNumber = 1;
	private int pageCount = 0;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recent_case_list);

		setTitleText("近期案例");
		listView = (ListView) findViewById(R.id.lv_refresh);
		
		// Replaces the empty starting list with the intent's list. If the extra is missing, the
		// adapter receives null.
		recentCases = (List<RecentCase>)this.getIntent().getSerializableExtra("recent_case_list");
		
		caseAdapter = new RecentCaseAdapter(recentCases, context);
		listView.setAdapter(caseAdapter);
	}
}
