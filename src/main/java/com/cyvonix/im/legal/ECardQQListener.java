/*
 * Callback for a QQ request made from ECardActivity; completion, error and cancel all arrive here
 * and are ignored.
 */
package com.cyvonix.im.legal;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class ECardQQListener implements IUiListener {
	final ECardActivity activity;
	
		ECardQQListener(ECardActivity activity) {
			this.activity=activity;
		}
		
		@Override
		public void onComplete(Object response) {
		}
		@Override
		public void onError(UiError e) {
		}
		@Override
		public void onCancel() {
		}
	}
