/*
 * Volley error callback for the add-roster search: closes the dialog, then shows the error through
 * the activity.
 */
package com.cyvonix.im.lkxne.im;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyvonix.im.lkxne.base.LoadingDialog;

class UserInfoErrorListener implements Response.ErrorListener {
	final IMAddRosterActivity activity;
	final LoadingDialog dialog;

	UserInfoErrorListener(IMAddRosterActivity activity, LoadingDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		dialog.dismiss();
		// A null error message appears as the text "null".
		activity.showMessage("查找失败：" + error.getMessage());
	}
}
