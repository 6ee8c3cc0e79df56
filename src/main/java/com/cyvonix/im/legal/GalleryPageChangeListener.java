package com.cyvonix.im.legal;

import android.support.v4.view.ViewPager;

/**
 * Only logs page events to standard output; no gallery state is changed.
 */
class GalleryPageChangeListener implements ViewPager.OnPageChangeListener {

	final GalleryActivity activity;

	GalleryPageChangeListener(final GalleryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int positionOffset) {
		System.out.println("postion:" + positionOffset);

	}

	/**
	 * Logs the page position and the integer pixel offset.
	 */
	@Override
	public void onPageScrolled(int positionOffset, float positionOffsetPixels,
			int positionOffsetPixels1) {
		System.out.println(positionOffset + ":" + positionOffsetPixels1);

	}

	@Override
	public void onPageScrollStateChanged(int positionOffset) {
		System.out.println("state:" + positionOffset);
	}

}
