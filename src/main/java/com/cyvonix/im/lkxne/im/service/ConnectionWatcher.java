/*
 * Smack ConnectionListener that reacts only to a close on error, passing DISCONNECTED and the
 * exception text to XMPPServiceImpl.changeState; it ignores every other event.
 */
package com.cyvonix.im.lkxne.im.service;

import com.cyvonix.im.lkxne.im.status.ConnectionState;

import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.XMPPConnection;

/**
 * 连接意外断开（如服务器停止）时转为 DISCONNECTED 并带上原因，由 XMPPService 安排重连
 */
class ConnectionWatcher implements ConnectionListener {
	final XMPPServiceImpl impl;

	ConnectionWatcher(XMPPServiceImpl impl) {
		this.impl = impl;
	}

	@Override
	public void connectionClosedOnError(Exception e) {
		// String.valueOf turns a null message into "null", so the reason passed on is never null.
		impl.changeState(ConnectionState.DISCONNECTED, String.valueOf(e.getMessage()));
	}

	@Override
	public void connected(XMPPConnection connection) {
	}

	@Override
	public void authenticated(XMPPConnection connection, boolean resumed) {
	}

	/**
	 * A normal close causes no state change here; only connectionClosedOnError reports one.
	 */
	@Override
	public void connectionClosed() {
	}

	@Override
	public void reconnectionSuccessful() {
	}

	@Override
	public void reconnectingIn(int seconds) {
	}

	@Override
	public void reconnectionFailed(Exception e) {
	}
}
