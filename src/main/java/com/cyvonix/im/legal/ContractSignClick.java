package com.cyvonix.im.legal;

import android.view.View;

class ContractSignClick implements View.OnClickListener {

	final GenerateContractActivity_ activity;

	ContractSignClick(GenerateContractActivity_ generatecontractactivity_) {
		activity = generatecontractactivity_;
	}

	@Override
	public void onClick(View view) {
		// Forwards the click to showRealEstateContracts() on the activity; no state is kept here.
		activity.showRealEstateContracts();
	}
}
