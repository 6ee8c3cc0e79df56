// Example host of the route-guide views (the navigation SDK's host app can't be had): it builds the guidance
// container, hands it to RouteGuideController with itself as the listener, starts guidance and ends it on exit.
// Extra "locate_mode": 1 = GPS guidance (road-condition and net-refresh buttons), 2 = simulated (pause, speed).
package com.baidu.navisdk.demo;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.baidu.navisdk.comapi.routeguide.BNRouteGuider;
import com.baidu.navisdk.ui.routeguide.BNavConfig;
import com.baidu.navisdk.ui.routeguide.controller.RouteGuideController;
import com.baidu.navisdk.ui.routeguide.subview.RouteGuideListener;
import com.baidu.navisdk.util.jar.JarUtils;
import com.cyvonix.im.legal.R;

public class RouteGuideDemoActivity extends Activity implements RouteGuideListener {

	/** 退出原因："confirm" 或 "timeout" */
	public String exitReason;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BNavConfig.pRGLocateMode = getIntent().getIntExtra("locate_mode", 1);
		BNavConfig.pRGRoadConditionEnable = true;
		BNavConfig.pRGNetRefreshEnable = true;
		JarUtils.init(this);
		ViewGroup container = (ViewGroup) getLayoutInflater().inflate(R.layout.navi_route_guide, null);
		setContentView(container);
		RouteGuideController.getInstance().initViews(this, container, null, this);
		RouteGuideController.getInstance().startNavigation();
	}

	@Override
	protected void onDestroy() {
		RouteGuideController.destroy();
		super.onDestroy();
	}

	@Override
	public void onExitDialogConfirm() {
		exit("confirm");
	}

	@Override
	public void onExitDialogTimeOut() {
		exit("timeout");
	}

	private void exit(String reason) {
		exitReason = reason;
		BNRouteGuider.getInstance().stopRouteGuide();
		RouteGuideController.destroy();
		finish();
	}

	@Override
	public void onMenuSelectedRouteDetail() {
		RouteGuideController.getInstance().showRouteDetailView();
	}

	@Override
	public void onMenuSelectedRoutePlan() {
	}
}
