package com.cyvonix.im.legal;

import org.a.a.c;

class ContractBackgroundTask extends c {

	ContractBackgroundTask(
			GenerateContractActivity_ generatecontractactivity_, String s,
			int i, String s1) {
		super(s, i, s1);
		activity = generatecontractactivity_;
	}

	final GenerateContractActivity_ activity;

	@Override
	public void a() {
		// Any throwable from afterViews is handed to the default uncaught-exception handler rather
		// than propagated.
		try {
			activity.afterViews();
		} catch (Throwable throwable) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
					Thread.currentThread(), throwable);
		}
	}
}
