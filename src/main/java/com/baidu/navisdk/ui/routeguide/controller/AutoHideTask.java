/*
 * Runnable that hides the controller's toolbar view when run, and does nothing if toolbarView is
 * null at that moment.
 */
package com.baidu.navisdk.ui.routeguide.controller;

/**
 * 自动隐藏工具栏
 */
class AutoHideTask implements Runnable {
	final RouteGuideController controller;

	AutoHideTask(RouteGuideController controller) {
		this.controller = controller;
	}

	@Override
	public void run() {
		if (controller.toolbarView != null) {
			controller.toolbarView.hide();
		}
	}
}
