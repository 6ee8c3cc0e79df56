/*
 * Volley success callback for the contract count request: it copies the response's user count into
 * userCountView and its contract count into contractCountView, and touches no other activity
 * state.
 */
package com.cyvonix.im.legal;

import com.android.volley.Response;
import com.cyvonix.im.legal.json.ContractCountResponse;

class ContractCountSuccessListener implements Response.Listener<ContractCountResponse> {

	final GenerateContractActivity activity;

	ContractCountSuccessListener(final GenerateContractActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ContractCountResponse response) {
		activity.userCountView.setText(response.getContractUserNum());
		activity.contractCountView.setText(response.getContractNum());
	}

}
