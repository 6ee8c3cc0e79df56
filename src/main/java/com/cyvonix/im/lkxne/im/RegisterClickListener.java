/*
 * Click handler that takes the phone part of the chat partner's jid and passes it to lookupUser.
 */
package com.cyvonix.im.lkxne.im;

import android.view.View;

/**
 * 好友提示栏的“添加”：按对方手机号查用户后加好友
 */
class RegisterClickListener implements View.OnClickListener {
	final IMChatActivity activity;

	RegisterClickListener(IMChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String jid = activity.roster.getJid();
		// Keeps the text before "@"; a jid with no "@" makes indexOf return -1 and substring
		// throw.
		activity.lookupUser(jid.substring(0, jid.indexOf("@")));
	}
}
