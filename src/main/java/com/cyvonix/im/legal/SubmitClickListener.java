/*
 * Confirm button of the send dialog: it submits the contract through the activity, using the email
 * fixed when the dialog was built.
 */
package com.cyvonix.im.legal;

import android.content.DialogInterface;

class SubmitClickListener implements DialogInterface.OnClickListener {
	final ContractWebActivity activity;
	private final String email;
	
		SubmitClickListener(ContractWebActivity activity,String email) {
			this.activity=activity;
			this.email=email;
		}
		@Override
		public void onClick(DialogInterface dialog, int which) {
			activity.saveContract(email);
		}
		
}
