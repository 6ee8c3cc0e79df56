/*
 * Opens the change-password dialog when clicked: it builds an AlertDialog, shows it, replaces its
 * window content with the password layout, and wires the OK button to ResetPasswordClick and the
 * cancel button to DismissDialogListener, each given this listener and the dialog.
 */
package com.cyvonix.im.legal;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

class AccountSafeChangePwdClick implements View.OnClickListener {

	final AccountSafeActivity activity;

	AccountSafeChangePwdClick(final AccountSafeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final AlertDialog dialog = new AlertDialog.Builder(activity.context)
				.create();
		dialog.setView(((Activity) activity.context).getLayoutInflater().inflate(
				R.layout.dialog_update_pwd, null));
		dialog.show();
		Window window = dialog.getWindow();
		// The content is set on the window after show(), so the buttons and fields below are
		// looked up through the window rather than through the view passed to setView.
		window.setContentView(R.layout.dialog_update_pwd);
		Button cancelBtn = (Button) window.findViewById(R.id.btn_cancel);
		Button modifyBtn = (Button) window.findViewById(R.id.btn_ok);
		final EditText oldPasswordEdit = (EditText) window
				.findViewById(R.id.et_old_pwd);
		final EditText newPasswordEdit1 = (EditText) window
				.findViewById(R.id.et_new_pwd1);
		final EditText newPasswordEdit2 = (EditText) window
				.findViewById(R.id.et_new_pwd2);
		modifyBtn.setOnClickListener(new ResetPasswordClick(this, oldPasswordEdit, newPasswordEdit1, newPasswordEdit2, dialog));
		cancelBtn.setOnClickListener(new DismissDialogListener(this, dialog));
		}
		

	
}
