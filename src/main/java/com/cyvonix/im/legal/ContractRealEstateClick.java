package com.cyvonix.im.legal;

import android.view.View;

class ContractRealEstateClick implements View.OnClickListener {

	final GenerateContractActivity_ activity;

	ContractRealEstateClick(GenerateContractActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Forwards the click to showRealEstateContracts() on the activity; no state is kept here.
		activity.showRealEstateContracts();
	}
}
