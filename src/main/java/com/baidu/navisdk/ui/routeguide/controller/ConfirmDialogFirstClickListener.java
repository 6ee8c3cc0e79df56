/*
 * Dialog click callback with an empty onClick, so this button's press adds nothing beyond what the
 * dialog itself does when a button is clicked.
 */
package com.baidu.navisdk.ui.routeguide.controller;

import com.baidu.navisdk.ui.widget.BNDialog;

/**
 * 退出确认框的取消按钮：对话框自行关闭，继续导航
 */
class ConfirmDialogFirstClickListener implements BNDialog.OnNaviClickListener {
	final RouteGuideController controller;

	ConfirmDialogFirstClickListener(RouteGuideController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick() {
	}
}
