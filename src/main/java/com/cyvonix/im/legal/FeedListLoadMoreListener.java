/*
 * Requests the feedback page after offset, then clears the loading indicator as soon as that call
 * returns.
 */
package com.cyvonix.im.legal;

import com.cyvonix.im.lkxne.base.LoadMoreListener;

class FeedListLoadMoreListener implements LoadMoreListener {

	final FeekListActivity activity;

	FeedListLoadMoreListener(final FeekListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		activity.loadFeedbacks(activity.offset + 1);
		activity.refreshLayout.setLoading(false);
	}
}
