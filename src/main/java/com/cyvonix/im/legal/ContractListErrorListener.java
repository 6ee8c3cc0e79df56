package com.cyvonix.im.legal;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyvonix.im.lkxne.base.LoadingDialog;

class ContractListErrorListener implements Response.ErrorListener {
	final ContractListActivity activity;
	private final LoadingDialog dialog;

	ContractListErrorListener(ContractListActivity activity, LoadingDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		dialog.dismiss();
		activity.showToast(error.getMessage());
	}
}
