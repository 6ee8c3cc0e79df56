/*
 * Keeps IMChatActivity.xmppBinder in step with the bound service and refreshes the friend state
 * once it is available.
 */
package com.cyvonix.im.lkxne.im;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.cyvonix.im.lkxne.im.service.XMPPBinder;

/**
 * 绑定 XMPPService 后取得 binder 并刷新好友状态
 */
class XMPPServiceConnection implements ServiceConnection {
	final IMChatActivity activity;

	XMPPServiceConnection(IMChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		// The direct cast works only when the service returns an XMPPBinder in the same process.
		activity.xmppBinder = (XMPPBinder) service;
		activity.refreshFriendState();
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		// Cleared so that callers such as AddFriendResponseListener treat the service as gone.
		activity.xmppBinder = null;
	}
}
