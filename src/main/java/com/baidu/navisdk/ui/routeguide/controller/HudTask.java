/*
 * Runnable that forwards each run to the controller's showHudIfActive; it keeps no state of its
 * own.
 */
package com.baidu.navisdk.ui.routeguide.controller;

/**
 * 刷新正在展示的HUD
 */
class HudTask implements Runnable {
	final RouteGuideController controller;

	HudTask(RouteGuideController controller) {
		this.controller = controller;
	}

	@Override
	public void run() {
		controller.showHudIfActive();
	}
}
