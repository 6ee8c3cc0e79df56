package com.cyvonix.im.legal;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyvonix.im.lkxne.base.LoadingDialog;

class LawyerListErrorListener implements Response.ErrorListener {

	final LawyerListFragment fragment;
	private final LoadingDialog dialog;

	LawyerListErrorListener(final LawyerListFragment fragment,
			final LoadingDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// The dialog closes and the user is told; paging state stays, so the next load-more retries
		// the same page.
		dialog.dismiss();
		Toast.makeText(dialog.getContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
	}

}
