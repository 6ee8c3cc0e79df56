/*
 * Click handler that reschedules auto hide for 5000 ms through the controller singleton, then asks
 * the toolbar to cycle the guidance speed; the Context passed to the constructor is not stored.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.baidu.navisdk.ui.routeguide.controller.RouteGuideController;

/**
 * 全程速度按钮：重新计时自动隐藏，并切换模拟导航速度
 */
class SpeedButtonClickListener implements OnClickListener {
	final RouteGuideToolbarView toolbar;

	SpeedButtonClickListener(RouteGuideToolbarView toolbar, Context context) {
		this.toolbar = toolbar;
	}

	@Override
	public void onClick(View v) {
		RouteGuideController.getInstance().scheduleAutoHide(5000);
		toolbar.cycleGuidanceSpeed();
	}
}
