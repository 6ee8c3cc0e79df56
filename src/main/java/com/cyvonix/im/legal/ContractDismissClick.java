/*
 * Dialog button handler that dismisses the dialog and then finishes the activity, so choosing it
 * leaves the screen entirely.
 */
package com.cyvonix.im.legal;

import android.content.DialogInterface;

class ContractDismissClick implements
		android.content.DialogInterface.OnClickListener {

	final GenerateContractActivity activity;

	ContractDismissClick(final GenerateContractActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}

}
