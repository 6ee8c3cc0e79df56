/*
 * Volley success callback for the contract list: it dismisses the loading dialog, records
 * loadedPage and maxPage from the response, appends the contracts, notifies the adapter and sets
 * the total count text.
 */
package com.cyvonix.im.legal;

import com.android.volley.Response;
import com.cyvonix.im.legal.json.ContractListResponse;
import com.cyvonix.im.lkxne.base.LoadingDialog;

class ContractListResponseListener implements Response.Listener<ContractListResponse> {
	final ContractListActivity activity;
	private final LoadingDialog dialog;

	ContractListResponseListener(ContractListActivity activity, LoadingDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onResponse(ContractListResponse response) {
		dialog.dismiss();
		activity.loadedPage = response.getCurrentPage();
		activity.maxPage = response.getTotalPage();
		activity.contracts.addAll(response.getContracts());
		activity.adapter.notifyDataSetChanged();
		// The count comes from getTotalNum, the server total, not from contracts.size(), so with
		// 10 of 25 loaded the text reads 共25份合同.
		activity.contractNumText.setText("共" + response.getTotalNum() + "份合同");
	}
}
