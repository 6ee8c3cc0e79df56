/*
 * Handler that, for any message, copies the activity's addressText into locationView; no field of
 * the message is read.
 */
package com.cyvonix.im.legal;

import android.os.Handler;
import android.os.Message;

/**
 * 显示定位得到的地址
 */
class LocationHandler extends Handler {
	final AskQuestionActivity activity;

	LocationHandler(AskQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.locationView.setText(activity.addressText);
	}
}
