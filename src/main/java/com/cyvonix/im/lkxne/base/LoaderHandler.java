/*
 * Runs on the loader thread: each message starts the next queued task, then blocks until a
 * finished task returns a permit.
 */
package com.cyvonix.im.lkxne.base;

import android.os.Handler;
import android.os.Message;

class LoaderHandler extends Handler {
	final LoaderThread thread;

	LoaderHandler(LoaderThread thread) {
		this.thread = thread;
	}

	@Override
	public void handleMessage(Message msg) {
		thread.loader.executor.execute(thread.loader.nextTask());
		try {
			// wait until a running task frees a slot
			thread.loader.taskPermits.acquire();
		} catch (InterruptedException e) {
		}
	}
}
