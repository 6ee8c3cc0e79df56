/*
 * Click handler that reschedules auto hide for 5000 ms, then checks network availability with the
 * toolbar's context. With a network it asks the route guider singleton to refresh the route;
 * without one it shows a toast dialog whose text is read from the jar's resources.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.view.View;
import android.view.View.OnClickListener;

import com.baidu.navisdk.comapi.routeguide.BNRouteGuider;
import com.baidu.navisdk.ui.routeguide.controller.RouteGuideController;
import com.baidu.navisdk.ui.util.TipTool;
import com.baidu.navisdk.util.common.NetworkUtils;
import com.baidu.navisdk.util.jar.JarUtils;
import com.cyvonix.im.legal.R;

/**
 * 刷新按钮：有网络时联网刷新路线，否则提示网络不可用
 */
class NetRefreshButtonClickListener implements OnClickListener {
	final RouteGuideToolbarView toolbar;

	NetRefreshButtonClickListener(RouteGuideToolbarView toolbar) {
		this.toolbar = toolbar;
	}

	@Override
	public void onClick(View v) {
		RouteGuideController.getInstance().scheduleAutoHide(5000);
		// Auto hide is rescheduled before this branch, so both outcomes restart the 5000 ms delay.
		if (NetworkUtils.isNetworkAvailable(toolbar.context)) {
			BNRouteGuider.getInstance().refreshRoute();
		} else {
			TipTool.onCreateToastDialog(toolbar.context,
					JarUtils.getResources().getString(R.dimen.default_circle_indicator_stroke_width));
		}
	}
}
