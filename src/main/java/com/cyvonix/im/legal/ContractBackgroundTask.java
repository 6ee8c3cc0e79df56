package com.cyvonix.im.legal;

import org.androidannotations.api.BackgroundExecutor;

class ContractBackgroundTask extends BackgroundExecutor.Task {

	ContractBackgroundTask(
			GenerateContractActivity_ activity, String id,
			int delay, String serial) {
		super(id, delay, serial);
		this.activity = activity;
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
