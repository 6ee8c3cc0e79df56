/*
 * Binder interface of the XMPP service, covering connection state queries, login and logout,
 * messaging, contact management, preferences and login callback registration. XMPPServiceStub
 * dispatches incoming transactions to these methods, and each may throw RemoteException when
 * called across processes.
 */
package com.cyvonix.im.lkxne.im.service;

import android.os.IInterface;
import android.os.RemoteException;

public interface IXMPPService extends IInterface {
	
	///////////////////////////////////////////////
	
	boolean isConnected() throws RemoteException;
	
	int getConnectionState() throws RemoteException;
	
	boolean isFriend(String jid, String account) throws RemoteException;

	void repeat() throws RemoteException;

	void logoutAll() throws RemoteException;

	void shutdown() throws RemoteException;

	void sendMessage(String to, String type, String content) throws RemoteException;
	
	/**
	 * Returns an int id, which the stub writes back to the caller after the call completes.
	 */
	int sendMessageWithId(String to, String type, String content) throws RemoteException;

	void sendDisconnect(String content) throws RemoteException;

	void login(String username, String passwd) throws RemoteException;

	void logout(String notification) throws RemoteException;

	String getJid() throws RemoteException;

	void addContact(String jid, String alias) throws RemoteException;

	void removeContact(String jid) throws RemoteException;

	void updateContact(String jid, String alias) throws RemoteException;

	void addLoginCallback(ILoginCallback callback) throws RemoteException;

	void removeLoginCallback(ILoginCallback callback) throws RemoteException;

	/**
	 * The callback crosses the binder as a binder object and is rewrapped on the receiving side
	 * with LoginCallbackStub.asInterface.
	 */
	void loginWithCallback(String username, String passwd, ILoginCallback callback) throws RemoteException;

	void setPreference(String key, String value) throws RemoteException;

	String getPreference(String key) throws RemoteException;

	void updateStatus(String status, String msg) throws RemoteException;

	void reconnect() throws RemoteException;

	void ping() throws RemoteException;

}
