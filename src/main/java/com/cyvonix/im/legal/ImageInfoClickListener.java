/*
 * Click handler that forwards every click to the activity's openImageDetails, without inspecting
 * the clicked view.
 */
package com.cyvonix.im.legal;

import android.view.View;

/**
 * 点击问题图片区，打开大图查看
 */
class ImageInfoClickListener implements View.OnClickListener {
	final QuestionInfoActivity activity;

	ImageInfoClickListener(QuestionInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openImageDetails();
	}
}
