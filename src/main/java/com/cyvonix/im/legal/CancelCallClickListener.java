package com.cyvonix.im.legal;

import android.content.DialogInterface;

class CancelCallClickListener implements DialogInterface.OnClickListener {
		final CallLawyerClickListener2 listener;
		
			CancelCallClickListener(CallLawyerClickListener2 listener) {
				this.listener=listener;
			}
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
			
		}
