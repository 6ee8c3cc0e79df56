/*
 * Moves the pager one page forward, wrapping after the last page, then re-posts itself on the
 * pager after interval milliseconds.
 */
package com.cyvonix.im.lkxne.base;

/**
 * 翻到下一页并预约下一次
 */
class AutoScrollTask implements Runnable {
	final AutoScrollViewPager pager;

	AutoScrollTask(AutoScrollViewPager pager) {
		this.pager = pager;
	}

	@Override
	public void run() {
		if (pager.getAdapter() != null && pager.getAdapter().getCount() > 0) {
			pager.setCurrentItem((pager.getCurrentItem() + 1) % pager.getAdapter().getCount());
		}
		// It reschedules even when there are no pages, so the loop keeps running until
		// stopAutoScroll removes it.
		pager.postDelayed(this, pager.interval);
	}
}
