package com.cyvonix.im.legal;

import android.view.View;

class ContractLoanClick implements View.OnClickListener {

	final GenerateContractActivity_ activity;

	ContractLoanClick(GenerateContractActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Forwards the click to showLoanContracts() on the activity; no state is kept here.
		activity.showLoanContracts();
	}
}
