/*
 * Ends a failed image upload or submit by closing the loading dialog, showing a message and making
 * the submit button clickable again.
 */
package com.cyvonix.im.legal;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 图片上传或提交失败：关闭等待框，提示，恢复提交按钮
 */
class UploadErrorListener implements Response.ErrorListener, Runnable {
	final AskQuestionActivity activity;
	/**
	 * This default text is used when run() is posted directly, as UploadTask does when its upload
	 * fails.
	 */
	private String message = "图片上传失败";

	UploadErrorListener(AskQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// A Volley error with a null message falls back to a fixed "server busy" text.
		message = error.getMessage() == null ? "服务器忙！稍后重试" : error.getMessage();
		run();
	}

	@Override
	public void run() {
		activity.loadingDialog.dismiss();
		activity.showToast(message);
		// Restores the button so the user can try again.
		activity.submitButton.setClickable(true);
	}
}
