package com.cyvonix.im.lkxne.im;

import android.view.View;

class MoreClickListener implements View.OnClickListener {
	final IMChatActivity activity;

	MoreClickListener(IMChatActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.showMoreMenu();
	}
}
