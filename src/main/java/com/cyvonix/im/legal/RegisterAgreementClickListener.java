/*
 * Routes taps on the service agreement text to the register activity's tvServiceAgreement handler.
 */
package com.cyvonix.im.legal;

import android.view.View;

class RegisterAgreementClickListener implements View.OnClickListener {
	final RegisterActivity_ activity;

	RegisterAgreementClickListener(RegisterActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.tvServiceAgreement();
	}
}
