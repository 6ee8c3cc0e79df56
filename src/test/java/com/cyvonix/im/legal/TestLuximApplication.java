package com.cyvonix.im.legal;

import com.cyvonix.im.lkxne.util.ImageLoader;

import server.BackendServer;

/**
 * The app as every test runs it (robolectric.properties): the backend replacement is up before the
 * first request, and replies to a previous test's requests are not delivered into the next test.
 */
public class TestLuximApplication extends LuximApplication {

	static {
		BackendServer.start();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		ImageLoader.getInstance().getRequestQueue(this).cancelAll(request -> true);
	}
}
