/*
 * Dialog button handler that opens AccountSetActivity_ from the activity's context. It ignores the
 * dialog and which-button arguments, so any button bound to it does the same thing.
 */
package com.cyvonix.im.legal;

import android.content.DialogInterface;
import android.content.Intent;

class ContractAccountSetClick implements
		android.content.DialogInterface.OnClickListener {

	final GenerateContractActivity activity;

	ContractAccountSetClick(final GenerateContractActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity.context, AccountSetActivity_.class);
		activity.startActivity(intent);
	}

}
