/*
 * Volley success callback for the user lookup on the chat page. When a user is found, it asks the
 * bound XMPP binder to add the chat partner's jid as a contact.
 */
package com.cyvonix.im.lkxne.im;

import android.widget.Toast;

import com.android.volley.Response;
import com.cyvonix.im.legal.json.User;
import com.cyvonix.im.legal.json.UserInfoResponse;
import com.cyvonix.im.lkxne.base.LoadingDialog;
import com.cyvonix.im.lkxne.util.CommonUtils;

/**
 * 查到用户后发出好友请求（名字用真实姓名，没有时用手机号）
 */
class AddFriendResponseListener implements Response.Listener<UserInfoResponse> {
	final IMChatActivity activity;
	final LoadingDialog dialog;

	AddFriendResponseListener(IMChatActivity activity, LoadingDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onResponse(UserInfoResponse response) {
		dialog.dismiss();
		// The dialog is dismissed first, so it is closed on every branch; null and empty results
		// are treated the same.
		if (response.getInfos() == null || response.getInfos().isEmpty()) {
			Toast.makeText(activity, "用户不存在", Toast.LENGTH_SHORT).show();
		} else if (activity.xmppBinder == null) {
			Toast.makeText(activity, "聊天服务未连接", Toast.LENGTH_SHORT).show();
		} else {
			// Only the first matching user is used.
			User user = response.getInfos().get(0);
			// The jid comes from the open chat; the response supplies only the display name.
			activity.xmppBinder.addContact(activity.roster.getJid(),
					CommonUtils.isEmpty(user.getTrueName()) ? user.getPhone() : user.getTrueName());
			Toast.makeText(activity, "好友请求已发送", Toast.LENGTH_SHORT).show();
		}
	}
}
