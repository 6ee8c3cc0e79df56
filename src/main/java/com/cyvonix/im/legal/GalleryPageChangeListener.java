/*
 * Page-change listener for the gallery pager. It only prints the selected position, the scroll
 * position with its pixel offset, and the scroll state to standard output, and changes no state.
 */
package com.cyvonix.im.legal;

import android.support.v4.view.ViewPager;

class GalleryPageChangeListener implements ViewPager.OnPageChangeListener {

	final GalleryActivity activity;

	GalleryPageChangeListener(final GalleryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		System.out.println("postion:" + position);

	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		System.out.println(position + ":" + positionOffsetPixels);

	}

	@Override
	public void onPageScrollStateChanged(int state) {
		System.out.println("state:" + state);
	}

}
