/*
 * Pull-to-refresh handler that empties the lawyers list and resets defaultPage to 0, then loads
 * page 1 with the stored keyword. The search box is cleared, but keyword itself is kept.
 */
package com.cyvonix.im.legal;

import com.cyvonix.im.lkxne.base.OnRefreshListener;

class LawyerListRefreshListener implements OnRefreshListener {

	final LawyerListFragment fragment;

	LawyerListRefreshListener(final LawyerListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.searchEdit.setText("");
		fragment.lawyers.clear();
		fragment.defaultPage = 0;
		fragment.loadLawyers(fragment.defaultPage + 1, fragment.keyword);
		fragment.refreshLayout.setRefreshing(false);
	}

}
