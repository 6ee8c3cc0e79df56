/*
 * Runs the registration call on a background thread through BackgroundExecutor, carrying the
 * entered user name, password and verification code to the activity's superRegister.
 */
package com.cyvonix.im.legal;

import org.androidannotations.api.BackgroundExecutor;

/**
 * 在后台线程执行注册请求
 */
class RegisterBackgroundTask extends BackgroundExecutor.Task {
	final RegisterActivity_ activity;
	private final String userName;
	private final String password;
	private final String vcode;

	RegisterBackgroundTask(RegisterActivity_ activity, String id, int delay, String serial, String userName, String password, String vcode) {
		super(id, delay, serial);
		this.activity = activity;
		this.userName = userName;
		this.password = password;
		this.vcode = vcode;
	}

	@Override
	public void execute() {
		try {
			activity.superRegister(userName, password, vcode);
		} catch (Throwable e) {
			// Any throwable is handed to the process's default uncaught exception handler together
			// with the current thread.
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}
}
