/*
 * Extends the stub with two methods that XMPPServiceProxy does not carry, so only holders of the
 * concrete binder object can call sendMessage(jid, text) and sendImage.
 */
package com.cyvonix.im.lkxne.im.service;

/**
 * 同进程页面拿到的 binder：另可直接发文字和图片
 */
public abstract class XMPPBinder extends XMPPServiceStub {
	@Override
	public abstract boolean isConnected();

	@Override
	public abstract void addContact(String jid, String alias);

	public abstract void sendMessage(String jid, String text);

	public abstract void sendImage(String jid, String path);
}
