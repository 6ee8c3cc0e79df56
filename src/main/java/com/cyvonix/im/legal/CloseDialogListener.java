/*
 * Dialog button handler that only dismisses its dialog; the owner reference is kept but never read
 * here.
 */
package com.cyvonix.im.legal;

import android.content.DialogInterface;

class CloseDialogListener implements DialogInterface.OnClickListener {
	final AboutUsCallListener owner;
	
		CloseDialogListener(AboutUsCallListener owner) {
			this.owner=owner;
		}
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
		}
		
	}
