/*
 * Load-more callback that requests page currentPage + 1, then clears the layout's loading flag at
 * once instead of waiting for the response.
 */
package com.cyvonix.im.legal;

/**
 * 我的评价：上拉加载下一页
 */
class CommentsLoadMoreListener implements com.cyvonix.im.lkxne.base.LoadMoreListener {
	final CommentsActivity activity;

	CommentsLoadMoreListener(CommentsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		activity.loadComments(activity.currentPage + 1);
		activity.refreshLayout.setLoading(false);
	}
}
