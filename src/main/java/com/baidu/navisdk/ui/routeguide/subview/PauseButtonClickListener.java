/*
 * Handles clicks on the toolbar's pause button. It first restarts the controller's auto-hide timer
 * with 5000. In the SpaceSearch state it then forwards to the toolbar's onSpaceSearchClick.
 * Otherwise locate mode 2 toggles pause, and any other mode calls resetHideTimer, which schedules
 * a 60000 auto-hide.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.baidu.navisdk.ui.routeguide.BNavConfig;
import com.baidu.navisdk.ui.routeguide.controller.RouteGuideController;
import com.baidu.navisdk.ui.routeguide.fsm.RouteGuideFSM;

class PauseButtonClickListener implements OnClickListener {
	final RouteGuideToolbarView toolbar;
	final Context context;

	PauseButtonClickListener(RouteGuideToolbarView toolbar, Context context) {
		this.toolbar = toolbar;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		RouteGuideController.getInstance().cancelAutoHide();
		RouteGuideController.getInstance().scheduleAutoHide(5000);

		// The SpaceSearch check comes first, so in that state locate mode is never consulted.
		if (!"SpaceSearch".equals(RouteGuideFSM
				.getInstance().getCurrentState())) {
			if (BNavConfig.pRGLocateMode == 2) {
				toolbar.togglePause(context);
			} else {
				toolbar.resetHideTimer(context);
			}
		} else {
			toolbar.onSpaceSearchClick();
		}
	}
}
