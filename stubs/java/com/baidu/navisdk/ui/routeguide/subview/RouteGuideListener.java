// Stand-in for the navigation SDK's guidance callback interface, implemented by the host.
package com.baidu.navisdk.ui.routeguide.subview;

public interface RouteGuideListener {

	void onExitDialogTimeOut();

	void onExitDialogConfirm();

	void onMenuSelectedRouteDetail();

	void onMenuSelectedRoutePlan();
}
