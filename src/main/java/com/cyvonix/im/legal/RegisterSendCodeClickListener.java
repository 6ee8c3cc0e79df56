/*
 * Sends taps on the register page's get-code button to the activity's btnGetVericode handler.
 */
package com.cyvonix.im.legal;

import android.view.View;

class RegisterSendCodeClickListener implements View.OnClickListener {
	final RegisterActivity_ activity;

	RegisterSendCodeClickListener(RegisterActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.btnGetVericode();
	}
}
