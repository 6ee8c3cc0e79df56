/*
 * Load-more handler: it clears the search box, requests the page after defaultPage with the stored
 * keyword, then clears the loading indicator. Clearing the box does not change keyword.
 */
package com.cyvonix.im.legal;

import com.cyvonix.im.lkxne.base.LoadMoreListener;

class LawyerListLoadMoreListener implements LoadMoreListener {

	final LawyerListFragment fragment;

	LawyerListLoadMoreListener(final LawyerListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadMore() {
		fragment.searchEdit.setText("");
		fragment.loadLawyers(fragment.defaultPage + 1, fragment.keyword);
		fragment.refreshLayout.setLoading(false);
	}

}
