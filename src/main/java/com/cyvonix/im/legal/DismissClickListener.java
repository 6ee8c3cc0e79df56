/*
 * OK button of the dialogs built by AlertChromeClient; it only dismisses, since the JavaScript
 * result is already confirmed there.
 */
package com.cyvonix.im.legal;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
	final AlertChromeClient chromeClient;
	
		DismissClickListener(AlertChromeClient chromeClient) {
			this.chromeClient=chromeClient;
		}
		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
		}
		
}
