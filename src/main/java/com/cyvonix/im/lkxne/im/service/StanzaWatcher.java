/*
 * Receives every stanza that passes the filter set in newConnection, on Smack's thread.
 */
package com.cyvonix.im.lkxne.im.service;

import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.Stanza;

/**
 * 收到的消息和好友请求（subscribe）
 */
class StanzaWatcher implements StanzaListener {
	final XMPPServiceImpl impl;

	StanzaWatcher(XMPPServiceImpl impl) {
		this.impl = impl;
	}

	@Override
	public void processPacket(Stanza stanza) {
		// Only subscribe presences pass the filter, so any Presence is a friend request.
		// Everything else is a Message.
		if (stanza instanceof Presence) {
			impl.saveSubscription((Presence) stanza);
		} else {
			impl.receive((Message) stanza);
		}
	}
}
