/*
 * Shows an intro pager of six full-screen images with a start button on the last page. onCreate
 * hides the title and sets activity_guid. initPages then replaces the content with activity_start
 * and inflates start_image six times, with drawables start1 to start6 decoded at a requested 600
 * by 720. Only the sixth page shows btn_start, which is wired to GuidToLoginClick.
 */
package com.cyvonix.im.legal;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyvonix.im.lkxne.base.BaseActivity;
import com.cyvonix.im.lkxne.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class GuidActivity extends BaseActivity {
	private ViewPager viewPager;
	private List<View> pages = new ArrayList<View>();

	private void initPages() {
		// This replaces the layout set in onCreate, so view_pager must exist in activity_start.
		setContentView(R.layout.activity_start);

		viewPager = (ViewPager) this.findViewById(R.id.view_pager);

		View first = LinearLayout.inflate(context, R.layout.start_image, null);
		ImageView imageView = (ImageView) first.findViewById(R.id.image_view);
		// ImageUtil decodes each image with a requested size of 600 by 720.
		imageView
				.setImageBitmap(ImageUtil.decodeSampledResource(
						getResources(), R.drawable.start1, 600, 720));
		pages.add(first);
		View second = LinearLayout.inflate(context, R.layout.start_image, null);
		ImageView image2View = (ImageView) second
				.findViewById(R.id.image_view);
		image2View
				.setImageBitmap(ImageUtil.decodeSampledResource(
						getResources(), R.drawable.start2, 600, 720));
		pages.add(second);
		View third = LinearLayout.inflate(context, R.layout.start_image, null);
		ImageView image3View = (ImageView) third.findViewById(R.id.image_view);
		image3View
				.setImageBitmap(ImageUtil.decodeSampledResource(
						getResources(), R.drawable.start3, 600, 720));
		pages.add(third);
		View fourth = LinearLayout.inflate(context, R.layout.start_image, null);
		ImageView image4View = (ImageView) fourth
				.findViewById(R.id.image_view);
		image4View
				.setImageBitmap(ImageUtil.decodeSampledResource(
						getResources(), R.drawable.start4, 600, 720));
		pages.add(fourth);
		View fifth = LinearLayout.inflate(context, R.layout.start_image, null);
		ImageView image5View = (ImageView) fifth
				.findViewById(R.id.image_view);
		image5View
				.setImageBitmap(ImageUtil.decodeSampledResource(
						getResources(), R.drawable.start5,600, 720));
		pages.add(fifth);

		View sixth = LinearLayout.inflate(context, R.layout.start_image, null);
		ImageView image6View = (ImageView) sixth.findViewById(R.id.image_view);
		image6View
				.setImageBitmap(ImageUtil.decodeSampledResource(
						getResources(), R.drawable.start6,600, 720));
		pages.add(sixth);
		// The first five pages keep the layout's default visibility for btn_start.
		Button startButton = (Button) sixth.findViewById(R.id.btn_start);
		startButton.setVisibility(View.VISIBLE);
		startButton.setOnClickListener(new GuidToLoginClick(this));

		// The pager shows pages in the order they were added, start1 through start6.
		viewPager.setAdapter(new GuidPagerAdapter(this, pages));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView, otherwise Android throws an
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 设置无标题

		setContentView(R.layout.activity_guid);

		initPages();
	}
}
