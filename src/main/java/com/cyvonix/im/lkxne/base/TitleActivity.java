/*
 * Activity base that, after each setContentView(int), looks up the title bar views and gives the
 * back view a BackClickListener.
 */
package com.cyvonix.im.lkxne.base;

import android.view.View;
import android.widget.TextView;

import com.cyvonix.im.legal.R;

/**
 * 带标题栏的页面：返回、标题、右侧按钮（布局需包含 title_bar）
 */
public class TitleActivity extends BaseActivity {

	protected View backView;

	protected TextView titleText;

	protected TextView titleRightButton;

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		backView = findViewById(R.id.back);
		titleText = (TextView) findViewById(R.id.title);
		titleRightButton = (TextView) findViewById(R.id.title_right);
		// Throws NullPointerException if the layout has no view with id back.
		backView.setOnClickListener(new BackClickListener(this));
	}

	/**
	 * Valid only after setContentView has set titleText.
	 */
	public void setTitleText(String title) {
		titleText.setText(title);
	}
}
