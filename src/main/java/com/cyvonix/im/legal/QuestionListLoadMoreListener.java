/*
 * Load-more handler: it clears the search box and asks the fragment for the page after
 * currentPage.
 */
package com.cyvonix.im.legal;

import com.cyvonix.im.lkxne.base.LoadMoreListener;

 class QuestionListLoadMoreListener implements LoadMoreListener{
	final QuestionListFragment fragment;
	QuestionListLoadMoreListener(QuestionListFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onLoadMore() {
		// Only the box text is cleared; keyWord keeps its value, so the next page still uses the
		// earlier keyword.
		fragment.searchInput.setText("");
		fragment.loadPage(fragment.currentPage + 1);
		// The loading indicator stops right after the request is queued, not when the response
		// arrives.
		fragment.refreshLayout.setLoading(false);
		
	}

};
