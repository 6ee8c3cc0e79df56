/*
 * Shows the about-us screen titled 关于我们, registers the activity with LuximApplication, and passes
 * taps on the phone number view to AboutUsCallListener.
 */
package com.cyvonix.im.legal;

import android.os.Bundle;
import android.widget.TextView;

import com.cyvonix.im.lkxne.base.BaseActivity;

public class AboutUsActivity extends BaseActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
		TextView phoneTextView  =(TextView) findViewById(R.id.our_phone);
		setTitle("关于我们");
		LuximApplication.getInstance().addActivity(this);
		phoneTextView.setOnClickListener(new AboutUsCallListener(this));
		
	}
}
