package com.cyvonix.im.legal;

import com.cyvonix.im.lkxne.util.ImageLoader;

import server.BackendServer;
import server.ContractApi;

/**
 * The app as every test runs it (robolectric.properties): the backend replacement is up before the
 * first request, and each test starts as a fresh launch: no replies to a previous test's requests,
 * no device settings (position, WeChat/QQ accounts) or static state a previous test left.
 */
public class TestLuximApplication extends LuximApplication {

	static {
		BackendServer.start();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		ImageLoader.getInstance().getRequestQueue(this).cancelAll(request -> true);
		System.getProperties().stringPropertyNames().stream().filter(p -> p.matches("(baidu\\.location|wx\\.test|qq\\.test)\\..*"))
				.forEach(System::clearProperty);
		QuestionListFragment.selfOnly = false;
		GalleryActivity.imageViews.clear();
		ContractApi.latestVersion = "1.0";
	}
}
