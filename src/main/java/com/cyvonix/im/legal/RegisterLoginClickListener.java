package com.cyvonix.im.legal;

import android.view.View;

class RegisterLoginClickListener implements View.OnClickListener {
	final RegisterActivity_ activity;

	RegisterLoginClickListener(RegisterActivity_ a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.onRegisterClick();
	}
}
