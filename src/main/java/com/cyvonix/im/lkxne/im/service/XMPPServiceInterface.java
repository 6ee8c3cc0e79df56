/*
 * The contract between the service's binder and the connection: switch state, send and store
 * messages, manage the roster and register callbacks. In XMPPServiceImpl, setState only queues the
 * change, so getState can still report the previous state right after the call.
 */
package com.cyvonix.im.lkxne.im.service;

import com.cyvonix.im.lkxne.im.status.ConnectionState;

/**
 * XMPP 连接：状态切换（ONLINE 为连接并登录）、收发消息、好友管理
 */
public interface XMPPServiceInterface {
	void setState(ConnectionState state);

	void setState(ConnectionState state, boolean createAccount);

	ConnectionState getState();

	void addConnectionCallback(ConnectionCallback callback);

	void addLoginCallback(ILoginCallback callback);

	void removeLoginCallback(ILoginCallback callback);

	String getJid();

	boolean isFriend(String jid);

	/** 返回本地聊天记录的 _id，未发出时为 -1 */
	int sendMessage(String to, String type, String content);

	void sendImage(String to, String path);

	void addContact(String jid, String alias);

	void removeContact(String jid);

	void updateContact(String jid, String alias);

	void updateStatus(String status, String message);

	void ping();
}
