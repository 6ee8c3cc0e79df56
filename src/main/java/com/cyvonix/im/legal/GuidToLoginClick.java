/*
 * Opens LoginActivity2 and finishes the guide activity, so pressing back from the login screen
 * does not return to the guide.
 */
package com.cyvonix.im.legal;

import android.content.Intent;
import android.view.View;

class GuidToLoginClick implements View.OnClickListener {

	final GuidActivity activity;

	GuidToLoginClick(final GuidActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent it = new Intent(activity.context,
				LoginActivity2.class);
		activity.startActivity(it);
		activity.finish();
	}

}
