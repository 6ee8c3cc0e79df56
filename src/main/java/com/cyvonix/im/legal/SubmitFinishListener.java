/*
 * OK button of the submit success dialog: it closes the dialog, then finishes the contract
 * activity, reached through the handler.
 */
package com.cyvonix.im.legal;

import android.content.DialogInterface;

class SubmitFinishListener implements DialogInterface.OnClickListener {
	final SubmitResultHandler handler;
	
		SubmitFinishListener(SubmitResultHandler handler) {
			this.handler=handler;
		}
		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			handler.activity.finish();
		}
		
}
