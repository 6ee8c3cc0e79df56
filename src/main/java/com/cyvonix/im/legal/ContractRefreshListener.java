/*
 * Pull-to-refresh callback that clears contracts, notifies the adapter, resets maxPage to 1,
 * reloads page 1 and stops the refresh indicator. loadedPage is not reset here; it is set again
 * when page 1's response arrives.
 */
package com.cyvonix.im.legal;

import com.cyvonix.im.lkxne.base.OnRefreshListener;

/** 下拉刷新：清空后从第一页重新加载 */
class ContractRefreshListener implements OnRefreshListener {
	final ContractListActivity activity;

	ContractRefreshListener(ContractListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.contracts.clear();
		activity.adapter.notifyDataSetChanged();
		activity.maxPage = 1;
		activity.loadContracts(1);
		activity.refreshLayout.setRefreshing(false);
	}
}
