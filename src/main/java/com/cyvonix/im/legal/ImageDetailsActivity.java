/*
 * Full-screen image pager: it reads a list of ImageItem objects and a starting index from the
 * launching Intent, shows them in a ViewPager through ImageDetailsPagerAdapter, and keeps a
 * "current/total" label in step as pages change. The activity registers itself with
 * LuximApplication so that finishAllActivities closes it too.
 */
package com.cyvonix.im.legal;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.widget.TextView;

import com.cyvonix.im.lkxne.base.BaseActivity;
import com.cyvonix.im.lkxne.model.ImageItem;

import java.util.List;

/**
 * 大图查看
 */
public class ImageDetailsActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
	private ViewPager viewPager;
	List<ImageItem> images;
	private TextView pageText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_image_details);
		// Defaults to 0, the first image, when the caller puts no "image_position" extra.
		final int position = getIntent().getIntExtra("image_position", 0);
		// Callers must store the list under this exact key, spelled as written here.
		images = (List<ImageItem>) getIntent().getSerializableExtra("iamge_paths");
		System.out.println(images.toString());
		pageText = (TextView) findViewById(R.id.page_text);
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		ImageDetailsPagerAdapter adapter = new ImageDetailsPagerAdapter(this);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(position);
		viewPager.setOnPageChangeListener(this);
		viewPager.setEnabled(false);
		// The label is 1-based: position 0 of 5 images shows "1/5", and onPageSelected keeps the
		// same format.
		pageText.setText((position + 1)+ "/" + images.size());
		LuximApplication.getInstance().addActivity(this);
	}
	
	
	
	@Override
	public void onPageSelected(int position) {
		pageText.setText((position + 1)+"/" + images.size());
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}



	@Override
	public void onPageScrollStateChanged(int state) {
		
	}
	
}
