/*
 * Pull-to-refresh callback that empties the list, notifies the adapter, resets currentPage and
 * maxPage to 1, reloads page 1 and ends the refresh indicator.
 */
package com.cyvonix.im.legal;

/**
 * 我的评价：下拉从第一页重新加载
 */
class CommentsRefreshListener implements com.cyvonix.im.lkxne.base.OnRefreshListener {
	final CommentsActivity activity;

	CommentsRefreshListener(CommentsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// The list is cleared and the adapter notified before loading, because responses append
		// rather than replace rows.
		activity.comments.clear();
		activity.adapter.notifyDataSetChanged();
		activity.currentPage = activity.maxPage = 1;
		activity.loadComments(1);
		activity.refreshLayout.setRefreshing(false);
	}
}
