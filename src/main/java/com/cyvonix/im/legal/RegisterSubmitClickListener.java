/*
 * Forwards taps on the register button to the activity's onRegisterClick handler.
 */
package com.cyvonix.im.legal;

import android.view.View;

class RegisterSubmitClickListener implements View.OnClickListener {
	final RegisterActivity_ activity;

	RegisterSubmitClickListener(RegisterActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onRegisterClick();
	}
}
