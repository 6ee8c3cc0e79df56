package com.cyvonix.im.lkxne.util;

import android.content.Intent;

import com.cyvonix.im.legal.LuximApplication;
import com.cyvonix.im.lkxne.im.service.XMPPService;

/**
 * 在线心跳：用户不变时每分钟向 XMPPService 发一次 "ping"，保持聊天服务在运行
 */
public class HeartbeatThread extends Thread {

	private final int userId;

	public HeartbeatThread(int userId) {
		this.userId = userId;
		setDaemon(true);
	}

	@Override
	public void run() {
		try {
			while (LuximApplication.getInstance().getDataManager().userId().get() == userId) {
				Thread.sleep(60000);
				LuximApplication app = LuximApplication.getInstance();
				app.startService(new Intent(app, XMPPService.class).setAction("ping"));
			}
		} catch (InterruptedException e) {
			// 停止心跳
		}
	}
}
