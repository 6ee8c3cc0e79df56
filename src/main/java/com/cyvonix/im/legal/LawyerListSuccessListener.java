/*
 * Volley success callback for a lawyer page: it closes the dialog, stores the total and current
 * page numbers, appends the lawyers and refreshes the adapter.
 */
package com.cyvonix.im.legal;

import com.android.volley.Response;
import com.cyvonix.im.lkxne.base.LoadingDialog;
import com.cyvonix.im.legal.json.LawyerListResponse;

class LawyerListSuccessListener implements Response.Listener<LawyerListResponse> {

	final LawyerListFragment fragment;
	private final LoadingDialog dialog;

	LawyerListSuccessListener(final LawyerListFragment fragment,
			final LoadingDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onResponse(LawyerListResponse response) {
		dialog.dismiss();
		fragment.maxPage = response.getTotalPage();
		// defaultPage becomes the server's current page, which load-more adds 1 to; after page 2
		// returns, for example, the next request is for page 3.
		fragment.defaultPage = response.getCurrentPage();
		fragment.lawyers.addAll(response.getLawyers());
		fragment.lawyerAdapter.notifyDataSetChanged();
	}

}
