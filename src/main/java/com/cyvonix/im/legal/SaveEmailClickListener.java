/*
 * Save button of the change-email dialog: it checks the typed address, and if it is valid it
 * closes the dialog and reopens the activity's send dialog with the new address and the carried
 * contract fields. An invalid address keeps the dialog open and shows a format-error toast so the
 * user can correct it.
 */
package com.cyvonix.im.legal;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.cyvonix.im.lkxne.util.EmailValidator;

class SaveEmailClickListener implements View.OnClickListener {

		final ChangeEmailClickListener listener;
		private final EditText emailInput;
		private final AlertDialog dialog;
		private final String fieldsText;
		
			SaveEmailClickListener(ChangeEmailClickListener listener,EditText emailInput,AlertDialog dialog,String fieldsText) {
				this.listener=listener;
				this.emailInput=emailInput;
				this.dialog=dialog;
				this.fieldsText=fieldsText;
			}
			@Override
			public void onClick(View v) {
				// Read at click time, so it holds whatever is typed when save is pressed.
				String newEmail=emailInput.getText().toString();
				if(EmailValidator.isValid(newEmail)) {
					dialog.dismiss();
					listener.activity.showSendDialog(fieldsText,newEmail);
				}else {
					Toast.makeText(listener.activity.context, "邮箱格式不正确", Toast.LENGTH_SHORT).show();
				}
			}
		}
