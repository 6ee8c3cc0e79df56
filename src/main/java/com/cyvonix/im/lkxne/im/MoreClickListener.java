/*
 * Click handler that asks the chat activity to show its more-actions menu.
 */
package com.cyvonix.im.lkxne.im;

import android.view.View;

class MoreClickListener implements View.OnClickListener {
	final IMChatActivity activity;

	MoreClickListener(IMChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showMoreMenu();
	}
}
