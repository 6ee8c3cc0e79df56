/*
 * Handles a failed home lawyers request only by closing the loading dialog passed in; no message
 * is shown and the lawyer list is left unchanged.
 */
package com.cyvonix.im.legal;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.cyvonix.im.lkxne.base.LoadingDialog;

class HomeLawyersErrorListener implements ErrorListener {

	final HomeFragment host;

	private final LoadingDialog dialog;

	HomeLawyersErrorListener(HomeFragment host, LoadingDialog dialog) {
		this.host = host;

		this.dialog = dialog;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		dialog.dismiss();
	}
}
