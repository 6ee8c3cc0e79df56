/*
 * Immutable jid and alias pair, Serializable so it can travel as an Intent extra.
 */
package com.cyvonix.im.lkxne.im.holder;

import java.io.Serializable;

/**
 * 打开聊天页时传入的联系人（extra "rosterHolder"）
 */
public class RosterHolder implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable while the fields stay the same.
	 */
	private static final long serialVersionUID = 1L;
	private final String jid;
	private final String alias;

	public RosterHolder(String jid, String alias) {
		this.jid = jid;
		this.alias = alias;
	}

	public String getJid() {
		return jid;
	}

	public String getAlias() {
		return alias;
	}
}
