/*
 * On a failed search, dismisses the loading dialog and shows the Volley error message; the
 * existing results list is left unchanged.
 */
package com.cyvonix.im.legal;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyvonix.im.lkxne.base.LoadingDialog;

class SearchErrorListener implements Response.ErrorListener {
	final SearchActivity activity;
	private final LoadingDialog dialog;

	SearchErrorListener(SearchActivity activity, LoadingDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		dialog.dismiss();
		activity.showMessage(error.getMessage());
	}
}
