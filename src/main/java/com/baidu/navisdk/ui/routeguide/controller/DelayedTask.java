/*
 * Runnable that calls update on the controller's main view when run, and skips the call while
 * mainView is null.
 */
package com.baidu.navisdk.ui.routeguide.controller;

/**
 * 稍后刷新主视图
 */
class DelayedTask implements Runnable {
	final RouteGuideController controller;

	DelayedTask(RouteGuideController controller) {
		this.controller = controller;
	}

	@Override
	public void run() {
		if (controller.mainView != null) {
			controller.mainView.update();
		}
	}
}
