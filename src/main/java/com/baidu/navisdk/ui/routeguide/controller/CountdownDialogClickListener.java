/*
 * Dialog button handler that clears the controller handler's pending what==1 messages, dismisses
 * the countdown dialog and then confirms exit, in that order.
 */
package com.baidu.navisdk.ui.routeguide.controller;

import com.baidu.navisdk.ui.widget.BNDialog;

/**
 * 倒计时框的退出按钮：停止倒计时，立即退出
 */
class CountdownDialogClickListener implements BNDialog.OnNaviClickListener {
	final RouteGuideController controller;

	CountdownDialogClickListener(RouteGuideController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick() {
		// Pending what==1 messages are removed before exit begins, so none queued earlier is
		// delivered afterwards.
		controller.handler.removeMessages(1);
		controller.dismissCountdownDialog();
		controller.onExitConfirmed();
	}
}
