/*
 * Click handler that first reschedules auto hide for 5000 ms through the controller singleton,
 * then asks the toolbar to toggle the road condition display.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.view.View;
import android.view.View.OnClickListener;

import com.baidu.navisdk.ui.routeguide.controller.RouteGuideController;

/**
 * 路况按钮：重新计时自动隐藏，并开关实时路况
 */
class ItsButtonClickListener implements OnClickListener {
	final RouteGuideToolbarView toolbar;

	ItsButtonClickListener(RouteGuideToolbarView toolbar) {
		this.toolbar = toolbar;
	}

	@Override
	public void onClick(View v) {
		RouteGuideController.getInstance().scheduleAutoHide(5000);
		toolbar.toggleRoadCondition();
	}
}
