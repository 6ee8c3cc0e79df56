/*
 * Rebuilds the grouped search results from a response, adding one SearchInfo per non-empty list in
 * fixed order, then calls expandAllGroups.
 */
package com.cyvonix.im.legal;

import com.android.volley.Response;
import com.cyvonix.im.legal.json.SearchInfo;
import com.cyvonix.im.legal.json.SearchResponse;
import com.cyvonix.im.lkxne.base.LoadingDialog;

import java.util.List;

/** 搜索结果：每类非空结果成为一组（咨询、律师、判决书、文档），全部展开 */
class SearchResponseListener implements Response.Listener<SearchResponse> {
	final SearchActivity activity;
	private final LoadingDialog dialog;

	SearchResponseListener(SearchActivity activity, LoadingDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onResponse(SearchResponse response) {
		dialog.dismiss();
		activity.results.clear();
		addGroup("咨询", response.getQuestions(), response.getQuestionCount());
		addGroup("律师", response.getLawyers(), response.getLawyerCount());
		addGroup("判决书", response.getJudgements(), response.getJudgementCount());
		addGroup("文档", response.getDocuments(), response.getDocumentCount());
		activity.adapter.notifyDataSetChanged();
		// Expansion runs after notifyDataSetChanged so the new groups exist in the list.
		activity.expandAllGroups();
	}

	private void addGroup(String title, List<?> list, int count) {
		// Null and empty lists are skipped, so with 3 questions, no lawyers, 5 judgements and null
		// documents only two groups appear, questions then judgements.
		if (list != null && list.size() != 0)
			activity.results.add(new SearchInfo(title, list, count));
	}
}
