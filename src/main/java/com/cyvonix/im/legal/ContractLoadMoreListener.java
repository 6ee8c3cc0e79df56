/*
 * Load-more callback that asks for page loadedPage + 1 and clears the loading flag right away,
 * before any response arrives.
 */
package com.cyvonix.im.legal;

import com.cyvonix.im.lkxne.base.LoadMoreListener;

/** 上拉加载下一页 */
class ContractLoadMoreListener implements LoadMoreListener {
	final ContractListActivity activity;

	ContractLoadMoreListener(ContractListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		activity.loadContracts(activity.loadedPage + 1);
		activity.refreshLayout.setLoading(false);
	}
}
