/*
 * Pull-to-refresh handler: it clears the search box and the loaded questions, reloads page 1 under
 * the current filters, and stops the indicator at once.
 */
package com.cyvonix.im.legal;

import com.cyvonix.im.lkxne.base.OnRefreshListener;

class QuestionListRefreshListener implements OnRefreshListener{
  final QuestionListFragment fragment;
  QuestionListRefreshListener(QuestionListFragment fragment){
    this.fragment = fragment;
  }
	@Override
	public void onRefresh() {
		fragment.searchInput.setText("");
		fragment.questions.clear();
		fragment.loadPage(1);
		fragment.refreshLayout.setRefreshing(false);
	}
};
