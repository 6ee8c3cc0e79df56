/*
 * Click handler that only dismisses the AlertDialog given at construction; no owner method is
 * called.
 */
package com.cyvonix.im.legal;

import android.app.AlertDialog;
import android.view.View;

/**
 * 修改密码对话框的取消按钮
 */
class DismissDialogListener implements View.OnClickListener {
	final AccountSafeChangePwdClick owner;
	private final AlertDialog dialog;

	DismissDialogListener(AccountSafeChangePwdClick owner, AlertDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
