/*
 * Dialog click callback that forwards the button press straight to the controller's
 * onExitConfirmed, with no checks or state of its own.
 */
package com.baidu.navisdk.ui.routeguide.controller;

import com.baidu.navisdk.ui.widget.BNDialog;

/**
 * 退出确认框的退出按钮
 */
class ConfirmDialogSecondClickListener implements BNDialog.OnNaviClickListener {
	final RouteGuideController controller;

	ConfirmDialogSecondClickListener(RouteGuideController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick() {
		controller.onExitConfirmed();
	}
}
