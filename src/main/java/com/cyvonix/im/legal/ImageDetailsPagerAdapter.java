/*
 * Pager adapter over the activity's images list. Each page inflates a zoom layout and has the
 * ImageLoader obtained by getInstance(3, QueueType.LIFO) display the item's path in its
 * ZoomImageView.
 */
package com.cyvonix.im.legal;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvonix.im.lkxne.base.ImageLoader;
import com.cyvonix.im.lkxne.base.QueueType;
import com.cyvonix.im.lkxne.base.ZoomImageView;
import com.cyvonix.im.lkxne.model.ImageItem;

class ImageDetailsPagerAdapter extends PagerAdapter {

	final ImageDetailsActivity activity;

	ImageDetailsPagerAdapter(final ImageDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getCount() {
		// The count is read live from activity.images, so when that list changes the pager must be
		// told through notifyDataSetChanged.
		return activity.images.size();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageItem info = activity.images.get(position);
		// A fresh view is inflated for each instantiation and removed again in destroyItem, so
		// this adapter caches no pages.
		View view = LayoutInflater.from(activity).inflate(
				R.layout.zoom_image_layout, null);
		ZoomImageView imageView = (ZoomImageView) view
				.findViewById(R.id.zoom_image_view);
		ImageLoader.getInstance(3, QueueType.LIFO).displayImage(info.getPath(),
				imageView);
		container.addView(view);
		return view;
	}
}
