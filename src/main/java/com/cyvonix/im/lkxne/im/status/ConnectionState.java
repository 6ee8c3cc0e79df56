package com.cyvonix.im.lkxne.im.status;

/**
 * XMPP 连接状态，序号即 getConnectionState() 返回的 int
 */
public enum ConnectionState {
	OFFLINE, CONNECTING, ONLINE, DISCONNECTED, RECONNECT_NETWORK, RECONNECT_DELAYED
}
