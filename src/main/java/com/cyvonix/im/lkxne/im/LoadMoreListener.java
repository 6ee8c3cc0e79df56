/*
 * Passes the list's load-more callback on to IMChatActivity.loadPage.
 */
package com.cyvonix.im.lkxne.im;

/**
 * 上拉：最新消息已在列表末尾，只收起加载提示
 */
class LoadMoreListener implements com.cyvonix.im.lkxne.base.LoadMoreListener {
	final IMChatActivity activity;

	LoadMoreListener(IMChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		// Direction 1 with totalPages as the page; PageShowTask then only removes the loading
		// footer.
		activity.loadPage(1, activity.totalPages);
	}
}
