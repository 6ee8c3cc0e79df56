/*
 * Smack roster listener that forwards every change to XMPPServiceImpl. Added and updated addresses
 * are both upserted through saveEntries, and deleted ones are removed from RosterProvider.
 * Presence changes rewrite only the status columns of the matching row.
 */
package com.cyvonix.im.lkxne.im.service;

import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.roster.RosterListener;

import java.util.Collection;

/**
 * 花名册与在线状态的变化写入 RosterProvider
 */
class RosterWatcher implements RosterListener {
	final XMPPServiceImpl impl;

	RosterWatcher(XMPPServiceImpl impl) {
		this.impl = impl;
	}

	@Override
	public void entriesAdded(Collection<String> addresses) {
		impl.saveEntries(addresses);
	}

	@Override
	public void entriesUpdated(Collection<String> addresses) {
		impl.saveEntries(addresses);
	}

	@Override
	public void entriesDeleted(Collection<String> addresses) {
		impl.deleteEntries(addresses);
	}

	@Override
	public void presenceChanged(Presence presence) {
		impl.savePresence(presence);
	}
}
