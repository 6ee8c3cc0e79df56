/*
 * Previews images full-screen in a ViewPager. With the "net_image" extra set, it builds one
 * ImageView for each url in ImageLoader.loadedUrls that is non-empty and already cached. Otherwise
 * it builds one for each path in PictureSelectAdapter.selectedPictures. The views collect in the
 * static imageViews list, the pager opens at the "position" extra, and onDestroy clears the list.
 */
package com.cyvonix.im.legal;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyvonix.im.lkxne.adapter.PictureSelectAdapter;
import com.cyvonix.im.lkxne.base.QueueType;
import com.cyvonix.im.lkxne.base.TitleActivity;
import com.cyvonix.im.lkxne.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends TitleActivity {
	/**
	 * Being static, the list outlives each activity instance until onDestroy clears it.
	 */
	public static List<View> imageViews = new ArrayList<View>();
	private ViewPager viewPager;
	private ViewPagerAdapter pagerAdapter;
	private boolean netImage = false;

	private void loadImages() {
		if (netImage) {
			for (String url : ImageLoader.loadedUrls) {
				// Skipped urls shift the positions. Example: loadedUrls ["a", "", "b"] with both
				// "a" and "b" cached gives two pages, with "b" at position 1.
				if (url.length() != 0
						&& com.cyvonix.im.lkxne.base.ImageLoader.getInstance().getFromCache(url) != null) {// 有些图片地址为空（网络图片的那些）
					System.out.println("value:"
							+ com.cyvonix.im.lkxne.base.ImageLoader.getInstance().getFromCache(url));
					View view = LinearLayout.inflate(this,
							R.layout.image_view, null);
					ImageView imageView = (ImageView) view
							.findViewById(R.id.view_image);

					com.cyvonix.im.lkxne.base.ImageLoader.getInstance(1, QueueType.LIFO).loadImage(
							url, imageView);

					// Only the inner ImageView is added, not the inflated root layout.
					imageViews.add(imageView);
				}
			}
		} else {
			for (String url : PictureSelectAdapter.selectedPictures) {
				View view = LinearLayout.inflate(this, R.layout.image_view,
						null);
				ImageView imageView = (ImageView) view
						.findViewById(R.id.view_image);
				com.cyvonix.im.lkxne.base.ImageLoader.getInstance(1, QueueType.LIFO)
						.loadImage(url, imageView);
				imageViews.add(imageView);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallery);

		netImage = getIntent().getBooleanExtra("net_image", false);

		setTitleText("预览");
		loadImages();

		LuximApplication.getInstance().addActivity(this);
		viewPager = (ViewPager) this.findViewById(R.id.view_pager);
		pagerAdapter = new ViewPagerAdapter(imageViews);
		viewPager.setAdapter(pagerAdapter);

		// Defaults to the first page when the extra is absent.
		int pos = getIntent().getIntExtra("position", 0);
		viewPager.setCurrentItem(pos);

		viewPager.setOnPageChangeListener(new GalleryPageChangeListener(this));
	}

	@Override
	protected void onDestroy() {
		// Clearing the static list here stops the next gallery from showing this one's images.
		imageViews.clear();
		super.onDestroy();
	}
}
