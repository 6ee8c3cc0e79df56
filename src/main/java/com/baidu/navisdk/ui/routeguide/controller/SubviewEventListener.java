/*
 * Holds the controller reference for the assist guide view's subview callbacks; the class body
 * declares no methods of its own.
 */
package com.baidu.navisdk.ui.routeguide.controller;

import com.baidu.navisdk.ui.routeguide.subview.AssistGuideView;

/**
 * 辅助诱导视图的回调
 */
class SubviewEventListener implements AssistGuideView.SubviewListener {
	final RouteGuideController controller;

	SubviewEventListener(RouteGuideController controller) {
		this.controller = controller;
	}
}
