/*
 * Confirm button of the call-lawyer dialog: it dials the office number of the loaded lawyer with
 * ACTION_CALL, which places the call directly and needs the CALL_PHONE permission.
 */
package com.cyvonix.im.legal;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class DialPhoneClickListener implements DialogInterface.OnClickListener {
		final ECardCallLawyerClickListener listener;
		
			DialPhoneClickListener(ECardCallLawyerClickListener listener) {
				this.listener=listener;
			}
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Relies on lawyerDetail having been loaded before the dialog is shown.
				Intent intent = new Intent(Intent.ACTION_CALL, 
	            		Uri.parse("tel:" + listener.activity.lawyerDetail.getLawyerOfficeTel()));
				listener.activity.startActivity(intent);  
			}
			
		}
