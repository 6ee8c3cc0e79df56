/*
 * Popup button handler that dismisses the popup window first and then calls the activity's
 * takePhoto.
 */
package com.cyvonix.im.legal;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 拍照
 */
class AskQuestionCameraClickListener implements View.OnClickListener {
	final AskQuestionActivity activity;
	private final PopupWindow popupWindow;

	AskQuestionCameraClickListener(AskQuestionActivity activity, PopupWindow popupWindow) {
		this.activity = activity;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View v) {
		// Because dismissal comes first, the popup is already closed even if takePhoto throws.
		popupWindow.dismiss();
		activity.takePhoto();
	}
}
