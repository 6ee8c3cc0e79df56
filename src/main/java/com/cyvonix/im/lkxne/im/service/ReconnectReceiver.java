/*
 * Calls connect() when the reconnect broadcast arrives, but only while shouldReconnect is still
 * set, so a logout between scheduling and firing cancels the retry.
 */
package com.cyvonix.im.lkxne.im.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 重连闹钟到点：仍需重连时再次连接
 */
class ReconnectReceiver extends BroadcastReceiver {
	final XMPPService service;

	ReconnectReceiver(XMPPService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (service.shouldReconnect.get()) {
			service.connect();
		}
	}
}
