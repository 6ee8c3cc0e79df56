/*
 * Runnable that hands each run straight to the controller's refreshHistory and keeps no state
 * beyond the controller reference.
 */
package com.baidu.navisdk.ui.routeguide.controller;

/**
 * 在后台重写继续导航的历史点
 */
class BackgroundRouteTask implements Runnable {
	final RouteGuideController controller;

	BackgroundRouteTask(RouteGuideController controller) {
		this.controller = controller;
	}

	@Override
	public void run() {
		controller.refreshHistory();
	}
}
