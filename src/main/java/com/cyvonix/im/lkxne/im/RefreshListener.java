/*
 * Connects pull-to-refresh to IMChatActivity.loadPage.
 */
package com.cyvonix.im.lkxne.im;

import com.cyvonix.im.lkxne.base.OnRefreshListener;

/**
 * 下拉：显示更早的一页
 */
class RefreshListener implements OnRefreshListener {
	final IMChatActivity activity;

	RefreshListener(IMChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// Direction 0, with totalPages passed as the page value.
		activity.loadPage(0, activity.totalPages);
	}
}
