/*
 * Volley success callback for the phone search on the add-roster page. It builds the found user's
 * jid from the phone and the XMPP domain and opens the chat activity with it. An empty or null
 * result only shows a message, with the dialog already closed.
 */
package com.cyvonix.im.lkxne.im;

import android.content.Intent;

import com.android.volley.Response;
import com.cyvonix.im.legal.json.User;
import com.cyvonix.im.legal.json.UserInfoResponse;
import com.cyvonix.im.lkxne.base.LoadingDialog;
import com.cyvonix.im.lkxne.im.holder.RosterHolder;
import com.cyvonix.im.lkxne.im.service.XMPPConfig;
import com.cyvonix.im.lkxne.util.CommonUtils;

/**
 * 找到用户后打开与他的聊天页（还不是好友时可在那里添加）
 */
class UserInfoResponseListener implements Response.Listener<UserInfoResponse> {
	final IMAddRosterActivity activity;
	final LoadingDialog dialog;

	UserInfoResponseListener(IMAddRosterActivity activity, LoadingDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onResponse(UserInfoResponse response) {
		dialog.dismiss();
		if (response.getInfos() == null || response.getInfos().isEmpty()) {
			activity.showMessage("没有找到该用户");
			return;
		}
		// Only the first result is used.
		User user = response.getInfos().get(0);
		// Uses the phone when the real name is empty.
		String name = CommonUtils.isEmpty(user.getTrueName()) ? user.getPhone() : user.getTrueName();
		Intent intent = new Intent(activity, IMChatActivity_.class);
		intent.putExtra("rosterHolder", new RosterHolder(user.getPhone() + "@" + XMPPConfig.domain, name));
		activity.startActivity(intent);
	}
}
