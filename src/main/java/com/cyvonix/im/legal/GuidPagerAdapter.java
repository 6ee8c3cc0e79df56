/*
 * Pager adapter over a fixed list of prebuilt guide page views. Each page object is the view
 * itself: it is added to the container when instantiated and removed when destroyed.
 */
package com.cyvonix.im.legal;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

class GuidPagerAdapter extends PagerAdapter {

	final GuidActivity activity;
	private List<View> views = new ArrayList<View>();

	public GuidPagerAdapter(final GuidActivity activity, List<View> views) {
		this.activity = activity;
		this.views = views;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Matching by identity works because instantiateItem returns the very view it adds.
		return view == object;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = views.get(position);
		// a page view may still be attached to its old container
		ViewGroup parent = (ViewGroup) view.getParent();
		// removeAllViews clears every child of that old parent, not just this view.
		if (parent != null)
			parent.removeAllViews();
		container.addView(view);
		return view;
	}
}
