package com.cyvonix.im.legal;

import android.view.View;

class RegisterSendCodeClickListener implements View.OnClickListener {
	final RegisterActivity_ activity;

	RegisterSendCodeClickListener(RegisterActivity_ a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.btnGetVericode();
	}
}
