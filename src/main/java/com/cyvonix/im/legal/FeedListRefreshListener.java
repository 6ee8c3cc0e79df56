/*
 * Pull-to-refresh handler: it empties the feedback list and redraws it, so old rows vanish at
 * once, then loads page 1 and stops the refresh spinner.
 */
package com.cyvonix.im.legal;

import com.cyvonix.im.lkxne.base.OnRefreshListener;

class FeedListRefreshListener implements OnRefreshListener {

	final FeekListActivity activity;

	FeedListRefreshListener(final FeekListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.feedbacks.clear();
		activity.feedbackAdapter.notifyDataSetChanged();
		activity.loadFeedbacks(1);
		activity.refreshLayout.setRefreshing(false);
	}

}
