/*
 * Click handler that reschedules auto hide for 5000 ms through the controller singleton, then has
 * the toolbar reset the map to center; the constructor takes a Context but stores only the
 * toolbar.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.baidu.navisdk.ui.routeguide.controller.RouteGuideController;

/**
 * 左按钮：重新计时自动隐藏，并把地图移回车的位置
 */
class LeftButtonClickListener implements OnClickListener {
	final RouteGuideToolbarView toolbar;

	LeftButtonClickListener(RouteGuideToolbarView toolbar, Context context) {
		this.toolbar = toolbar;
	}

	@Override
	public void onClick(View v) {
		RouteGuideController.getInstance().scheduleAutoHide(5000);
		toolbar.resetMapToCenter();
	}
}
