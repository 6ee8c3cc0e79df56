/*
 * Click listener that forwards every click to showDivorceContracts() on the activity and keeps no
 * state of its own.
 */
package com.cyvonix.im.legal;

import android.view.View;

class ContractDivorceClick implements View.OnClickListener {

	final GenerateContractActivity_ activity;

	ContractDivorceClick(GenerateContractActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.showDivorceContracts();
	}
}
