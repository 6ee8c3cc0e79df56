/*
 * Handles the popup's gallery option by closing the popup and opening the screen that lists all
 * images.
 */
package com.cyvonix.im.legal;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 从相册选择：选中的图片存入 PictureSelectAdapter.selectedPictures，返回时刷新
 */
class PopupAllImagesListener implements View.OnClickListener {
	final AskQuestionActivity activity;
	private final PopupWindow popupWindow;

	PopupAllImagesListener(AskQuestionActivity activity, PopupWindow popupWindow) {
		this.activity = activity;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View v) {
		// Dismissed first, so the popup is gone when the user comes back from the image screen.
		popupWindow.dismiss();
		activity.startActivity(new Intent(activity.context, AllImagesActivity.class));
	}
}
