/*
 * Touch listener that asks the controller to reschedule auto hide with a 5000 ms delay whenever a
 * touch on the container begins.
 */
package com.baidu.navisdk.ui.routeguide.controller;

import android.view.MotionEvent;
import android.view.View;

/**
 * 触摸导航画面时显示工具栏并重新计时；不消费事件，地图仍能收到
 */
class ContainerTouchListener implements View.OnTouchListener {
	final RouteGuideController controller;

	ContainerTouchListener(RouteGuideController controller) {
		this.controller = controller;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only ACTION_DOWN counts, so one gesture restarts the 5000 ms delay once rather than on
		// every move or up event.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			controller.scheduleAutoHide(5000);
		}
		return false;
	}
}
