/*
 * Thread that does no loading work itself; it only posts a PageShowTask with the same page and
 * direction to the UI thread.
 */
package com.cyvonix.im.lkxne.im;

/**
 * 分页加载：direction 0 为下拉看更早的一页（page 为要显示的页），1 为上拉（已是最新）
 */
class PageLoader extends Thread {
	final IMChatActivity activity;
	final int page;
	final int direction;

	PageLoader(IMChatActivity activity, int page, int direction) {
		this.activity = activity;
		this.page = page;
		this.direction = direction;
	}

	@Override
	public void run() {
		activity.runOnUiThread(new PageShowTask(activity, page, direction));
	}
}
