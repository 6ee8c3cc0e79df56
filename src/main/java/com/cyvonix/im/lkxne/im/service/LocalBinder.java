/*
 * In-process binder that hands most calls straight to the service's connection object, creating
 * that object on first use. Login, logout, reconnect and shutdown also use the service's
 * shouldReconnect flag, its reconnectDelay and connect(). Login saves the credentials to UserPrefs
 * before asking the service to connect. Logout clears shouldReconnect before sending an
 * unavailable presence and switching to OFFLINE. Key/value preferences live in a private
 * SharedPreferences file named "xmpp", separate from UserPrefs.
 */
package com.cyvonix.im.lkxne.im.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyvonix.im.lkxne.im.status.ConnectionState;
import com.cyvonix.im.lkxne.util.UserPrefs;

/**
 * XMPPService 的 binder：各调用转给 service.connection
 */
class LocalBinder extends XMPPBinder {
	final XMPPService service;

	LocalBinder(XMPPService service) {
		this.service = service;
	}

	/** 连接对象在首次使用时建立 */
	private XMPPServiceInterface connection() {
		// Every delegating method below goes through here, so none of them needs its own null
		// check.
		if (service.connection == null) {
			service.initConnection();
		}
		return service.connection;
	}

	private SharedPreferences preferences() {
		return service.getSharedPreferences("xmpp", Context.MODE_PRIVATE);
	}

	@Override
	public boolean isConnected() {
		return connection().getState() == ConnectionState.ONLINE;
	}

	@Override
	public int getConnectionState() {
		// Returns the ordinal, so the int follows ConnectionState's declaration order; for example
		// ONLINE gives 2 and DISCONNECTED gives 3.
		return connection().getState().ordinal();
	}

	@Override
	public boolean isFriend(String jid, String account) {
		return connection().isFriend(jid);
	}

	/** 立即再试一次连接 */
	@Override
	public void repeat() {
		service.connect();
	}

	@Override
	public void logoutAll() {
		logout(null);
	}

	@Override
	public void shutdown() {
		// Logging out first clears shouldReconnect, so no reconnect alarm brings the session back
		// after the service stops.
		logout(null);
		service.stopSelf();
	}

	@Override
	public void sendMessage(String to, String type, String content) {
		connection().sendMessage(to, type, content);
	}

	@Override
	public int sendMessageWithId(String to, String type, String content) {
		// Unlike the void overload, this passes back the local chat row id, or -1 when the stanza
		// could not be sent.
		return connection().sendMessage(to, type, content);
	}

	@Override
	public void sendDisconnect(String content) {
		// The presence goes out while the session is still up; only then is the switch to OFFLINE
		// requested.
		connection().updateStatus("unavailable", content);
		connection().setState(ConnectionState.OFFLINE);
	}

	@Override
	public void login(String username, String passwd) {
		// The credentials are stored before connect(), so the login that follows reads this
		// account rather than the previous one.
		UserPrefs.getInstance(service).edit().account().put(username).password().put(passwd).apply();
		// Re-enables automatic reconnects that an earlier logout turned off.
		service.shouldReconnect.set(true);
		service.connect();
	}

	@Override
	public void logout(String notification) {
		// Cleared before disconnecting, so ReconnectReceiver ignores any reconnect alarm that
		// fires afterwards.
		service.shouldReconnect.set(false);
		sendDisconnect(notification);
	}

	@Override
	public String getJid() {
		return connection().getJid();
	}

	@Override
	public void addContact(String jid, String alias) {
		connection().addContact(jid, alias);
	}

	@Override
	public void removeContact(String jid) {
		connection().removeContact(jid);
	}

	@Override
	public void updateContact(String jid, String alias) {
		connection().updateContact(jid, alias);
	}

	@Override
	public void addLoginCallback(ILoginCallback callback) {
		connection().addLoginCallback(callback);
	}

	@Override
	public void removeLoginCallback(ILoginCallback callback) {
		connection().removeLoginCallback(callback);
	}

	@Override
	public void loginWithCallback(String username, String passwd, ILoginCallback callback) {
		// A null callback is skipped. A non-null one is registered before login so it also sees
		// CONNECTING and the states that follow.
		if (callback != null) {
			addLoginCallback(callback);
		}
		login(username, passwd);
	}

	@Override
	public void setPreference(String key, String value) {
		preferences().edit().putString(key, value).apply();
	}

	@Override
	public String getPreference(String key) {
		// Returns null when the key was never set.
		return preferences().getString(key, null);
	}

	@Override
	public void updateStatus(String status, String msg) {
		connection().updateStatus(status, msg);
	}

	/** 断开后把重连间隔重置为 5 秒并重新连接 */
	@Override
	public void reconnect() {
		// Forcing DISCONNECTED first tears down the current session before connect(). Resetting
		// reconnectDelay means that retries after a failure start again from the 5-second
		// interval.
		connection().setState(ConnectionState.DISCONNECTED);
		service.reconnectDelay = 5;
		service.connect();
	}

	@Override
	public void ping() {
		connection().ping();
	}

	@Override
	public void sendMessage(String jid, String text) {
		// Plain text uses the type "text", the same default that receive() assigns to incoming
		// messages that carry no message_type.
		connection().sendMessage(jid, "text", text);
	}

	@Override
	public void sendImage(String jid, String path) {
		connection().sendImage(jid, path);
	}
}
