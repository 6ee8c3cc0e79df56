/*
 * Runnable whose run only asks the controller to schedule auto hide after 5000 ms; it holds no
 * state besides the controller.
 */
package com.baidu.navisdk.ui.routeguide.controller;

/**
 * 显示工具栏和面板，并重新计时自动隐藏
 */
class ShowTask implements Runnable {
	final RouteGuideController controller;

	ShowTask(RouteGuideController controller) {
		this.controller = controller;
	}

	@Override
	public void run() {
		controller.scheduleAutoHide(5000);
	}
}
