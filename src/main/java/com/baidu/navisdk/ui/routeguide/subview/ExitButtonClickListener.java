/*
 * Click handler that reaches the controller through its getInstance singleton rather than through
 * the stored toolbar, and asks it to show the confirm dialog.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.view.View;
import android.view.View.OnClickListener;

import com.baidu.navisdk.ui.routeguide.controller.RouteGuideController;

/**
 * 退出按钮：弹出退出确认框
 */
class ExitButtonClickListener implements OnClickListener {
	final RouteGuideToolbarView toolbar;

	ExitButtonClickListener(RouteGuideToolbarView toolbar) {
		this.toolbar = toolbar;
	}

	@Override
	public void onClick(View v) {
		RouteGuideController.getInstance().showConfirmDialog();
	}
}
