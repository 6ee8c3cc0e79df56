package com.baidu.navisdk.ui.routeguide.controller;

/**
 * 开始导航后显示工具栏，5秒后自动隐藏
 */
class PostStartGuideTask implements Runnable {
	final RouteGuideController controller;

	PostStartGuideTask(RouteGuideController controller) {
		this.controller = controller;
	}

	@Override
	public void run() {
		controller.scheduleAutoHide(5000);
	}
}
