/*
 * Cancel button of the call-lawyer dialog: it only closes the dialog, and the stored listener
 * reference is not read here.
 */
package com.cyvonix.im.legal;

import android.content.DialogInterface;

class CancelCallClickListener implements DialogInterface.OnClickListener {
		final ECardCallLawyerClickListener listener;
		
			CancelCallClickListener(ECardCallLawyerClickListener listener) {
				this.listener=listener;
			}
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
			
		}
