/*
 * Send button handler that leaves all the work to IMChatActivity.trySendMessage.
 */
package com.cyvonix.im.lkxne.im;

import android.view.View;

class SendClickListener implements View.OnClickListener {
	final IMChatActivity activity;

	SendClickListener(IMChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.trySendMessage();
	}
}
