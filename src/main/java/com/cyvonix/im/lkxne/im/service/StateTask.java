/*
 * Carries a target state and the create-account flag, so setState can hand applyState to the
 * single-thread executor and state changes keep their submission order.
 */
package com.cyvonix.im.lkxne.im.service;

import com.cyvonix.im.lkxne.im.status.ConnectionState;

/**
 * 后台切换连接状态
 */
class StateTask implements Runnable {
	final XMPPServiceImpl impl;
	final ConnectionState state;
	final boolean createAccount;

	StateTask(XMPPServiceImpl impl, ConnectionState state, boolean createAccount) {
		this.impl = impl;
		this.state = state;
		this.createAccount = createAccount;
	}

	@Override
	public void run() {
		impl.applyState(state, createAccount);
	}
}
