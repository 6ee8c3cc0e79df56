/*
 * Background thread that owns the looper behind loaderHandler and signals once that handler
 * exists.
 */
package com.cyvonix.im.lkxne.base;

import android.os.Looper;

class LoaderThread extends Thread {
	final ImageLoader loader;

	LoaderThread(ImageLoader loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
		Looper.prepare();
		// Must come after Looper.prepare(), since the Handler binds to this thread's looper when
		// it is constructed.
		loader.loaderHandler = new LoaderHandler(this);
		// Lets a thread waiting on threadReady know that loaderHandler is set before it posts
		// messages.
		loader.threadReady.release();
		Looper.loop();
	}
}
