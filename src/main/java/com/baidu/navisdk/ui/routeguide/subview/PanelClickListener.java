/*
 * Click handler that asks the controller singleton to show the route detail; the clicked view is
 * not inspected.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.view.View;
import android.view.View.OnClickListener;

import com.baidu.navisdk.ui.routeguide.controller.RouteGuideController;

/**
 * 点击面板打开路线详情
 */
class PanelClickListener implements OnClickListener {
	final RouteGuideToolbarView toolbar;

	PanelClickListener(RouteGuideToolbarView toolbar) {
		this.toolbar = toolbar;
	}

	@Override
	public void onClick(View v) {
		RouteGuideController.getInstance().showRouteDetail();
	}
}
