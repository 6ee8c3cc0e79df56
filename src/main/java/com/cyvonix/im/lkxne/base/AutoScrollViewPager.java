/*
 * A ViewPager that pages itself by posting an AutoScrollTask, which then keeps re-posting itself.
 * startAutoScroll and stopAutoScroll control that loop.
 */
package com.cyvonix.im.lkxne.base;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 自动翻页的 ViewPager：每隔 interval 毫秒翻到下一页，最后一页后回到第一页
 */
public class AutoScrollViewPager extends ViewPager {

	/**
	 * Read by the task on each run, so a new value applies from the next reschedule.
	 */
	long interval = 2000;

	private final AutoScrollTask task = new AutoScrollTask(this);

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setInterval(long interval) {
		this.interval = interval;
	}

	public void startAutoScroll() {
		// Removing any pending task first keeps just one task queued, so repeated starts do not
		// make paging faster.
		removeCallbacks(task);
		postDelayed(task, interval);
	}

	public void stopAutoScroll() {
		removeCallbacks(task);
	}
}
