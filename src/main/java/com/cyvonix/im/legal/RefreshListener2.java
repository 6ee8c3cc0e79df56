package com.cyvonix.im.legal;

import com.cyvonix.im.lkxne.base.OnRefreshListener;

class RefreshListener2 implements OnRefreshListener{
  final QuestionListFragment fragment;
  RefreshListener2(QuestionListFragment fragment){
    this.fragment = fragment;
  }
	@Override
	public void onRefresh() {
		fragment.searchInput.setText("");
		fragment.questions.clear();
		fragment.loadPage(1);
		// The spinner stops at once, while the LoadingDialog covers the request that is still
		// running.
		fragment.refreshLayout.setRefreshing(false);
	}
};
