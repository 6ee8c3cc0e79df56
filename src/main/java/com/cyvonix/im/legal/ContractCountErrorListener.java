/*
 * Volley error callback for the contract count request. Any failure, whatever its cause, only
 * shows a fixed server-busy toast on the activity.
 */
package com.cyvonix.im.legal;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ContractCountErrorListener implements Response.ErrorListener {

	final GenerateContractActivity activity;

	ContractCountErrorListener(final GenerateContractActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.showToast("服务器忙！稍后重试");
	}

}
