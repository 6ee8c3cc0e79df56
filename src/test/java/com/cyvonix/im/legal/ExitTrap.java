package com.cyvonix.im.legal;

import java.security.Permission;

/** Turns System.exit into an exception a test can catch. */
class ExitTrap extends SecurityManager {

	static class Exit extends SecurityException {
		final int status;

		Exit(int status) {
			this.status = status;
		}
	}

	@Override
	public void checkExit(int status) {
		throw new Exit(status);
	}

	@Override
	public void checkPermission(Permission perm) {
	}
}
