/*
 * Pages through the home fragment's news list with one inflated view per item, showing its title
 * and image; tapping a page opens its article.
 */
package com.cyvonix.im.legal;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvonix.im.lkxne.util.ImageUtil;

class NewsPagerAdapter extends PagerAdapter {
	final HomeFragment host;

	NewsPagerAdapter(HomeFragment fragment) {
		this.host = fragment;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = LinearLayout
				.inflate(host.getActivity(), R.layout.news_view, null);
		ImageView imageView = (ImageView) view.findViewById(R.id.news_bg);
		TextView textView = (TextView) view.findViewById(R.id.news_title);
		textView.setText(host.news.get(position).getTitle());
		ImageUtil.loadImage(host.context, host.news.get(position)
				.getImage(), imageView);
		view.setOnClickListener(new NewsClickListener(this, position));
		// The view is added to the container and also returned as the page key, so
		// isViewFromObject compares by identity and destroyItem removes that same view.
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getCount() {
		// The count is read live from the fragment's list, so the adapter must be notified after
		// that list changes.
		return host.news.size();
	}
}
