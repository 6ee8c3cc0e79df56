/*
 * Registered as a ConnectionCallback. changeState calls onConnected on each switch to ONLINE, and
 * calls onConnectionFailed only for other states that carry an error text.
 */
package com.cyvonix.im.lkxne.im.service;

/**
 * 把连接结果交给 XMPPService：成功时重连间隔回到 5 秒，失败时按间隔安排重连
 */
class XMPPServiceConnectionCallback implements ConnectionCallback {
	final XMPPService service;

	XMPPServiceConnectionCallback(XMPPService service) {
		this.service = service;
	}

	@Override
	public void onConnected() {
		service.reconnectDelay = 5;
	}

	@Override
	public void onConnectionFailed(String message) {
		service.connectionFailed(message);
	}
}
