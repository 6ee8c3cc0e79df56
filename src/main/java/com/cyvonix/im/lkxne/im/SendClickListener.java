package com.cyvonix.im.lkxne.im;

import android.view.View;

class SendClickListener implements View.OnClickListener {
	final IMChatActivity activity;

	SendClickListener(IMChatActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.trySendMessage();
	}
}
