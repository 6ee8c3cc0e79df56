package com.cyvonix.im.legal;

import org.androidannotations.api.BackgroundExecutor;

class ContractBackgroundTask extends BackgroundExecutor.Task {

	ContractBackgroundTask(
			GenerateContractActivity_ generatecontractactivity_, String s,
			int i, String s1) {
		super(s, i, s1);
		activity = generatecontractactivity_;
	}

	final GenerateContractActivity_ activity;

	@Override
	public void execute() {
		// Any throwable from loadContractTotal is handed to the default uncaught-exception handler rather
		// than propagated.
		try {
			GenerateContractActivity_.callSuperLoadContractTotal(activity);
		} catch (Throwable throwable) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
					Thread.currentThread(), throwable);
		}
	}
}
