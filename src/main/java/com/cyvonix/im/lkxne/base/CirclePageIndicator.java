/*
 * Draws one dot per pager page and redraws when the selected page changes. setViewPager must be
 * called first, or nothing is drawn.
 */
package com.cyvonix.im.lkxne.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆点页码指示：每页一个圆点，当前页为实心白点
 */
public class CirclePageIndicator extends View implements PageChangeListener {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ViewPager pager;
	private int current;

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		// A ViewPager keeps a single listener set this way, so this replaces any earlier one.
		pager.setOnPageChangeListener(this);
		current = pager.getCurrentItem();
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// With no pager or no adapter, count is 0 and no dots are drawn.
		int count = pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
		float radius = 4 * getResources().getDisplayMetrics().density;
		// Dots are 6 radii apart, centre to centre. For example, with density 1 (r = 4) and three
		// pages, (3*3-1)*4*2 = 64, so in a 200-wide view x = (200-64)/2 + 4 = 72, and the dots sit
		// at 72, 96 and 120.
		float x = (getWidth() - (count * 3 - 1) * radius * 2) / 2 + radius;
		for (int i = 0; i < count; i++) {
			// The current page's dot is opaque white and the others are half-transparent white.
			paint.setColor(i == current ? 0xFFFFFFFF : 0x80FFFFFF);
			canvas.drawCircle(x + i * radius * 6, getHeight() / 2f, radius, paint);
		}
	}

	@Override
	public void onPageSelected(int position) {
		current = position;
		invalidate();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
