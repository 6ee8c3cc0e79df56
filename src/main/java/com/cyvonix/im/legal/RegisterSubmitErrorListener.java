/*
 * Shows a registration-failed toast with the Volley error message appended; a null message appears
 * as the text null.
 */
package com.cyvonix.im.legal;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RegisterSubmitErrorListener implements Response.ErrorListener {
	final RegisterActivity activity;

	RegisterSubmitErrorListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.showToast("注册失败：" + error.getMessage());
	}
}
