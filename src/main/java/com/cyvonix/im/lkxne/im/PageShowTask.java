/*
 * Runnable that PageLoader posts to the UI thread.
 */
package com.cyvonix.im.lkxne.im;

/**
 * 在主线程显示加载的页并收起刷新/加载提示
 */
class PageShowTask implements Runnable {
	final IMChatActivity activity;
	final int page;
	final int direction;

	PageShowTask(IMChatActivity activity, int page, int direction) {
		this.activity = activity;
		this.page = page;
		this.direction = direction;
	}

	@Override
	public void run() {
		// Direction 0 shows the page and ends the pull-down spinner, which also resets
		// loadedTotal; any other value only removes the load-more footer.
		if (direction == 0) {
			activity.showPage(page);
			activity.refreshLayout.setRefreshing(false);
		} else {
			activity.refreshLayout.setLoading(false);
		}
	}
}
