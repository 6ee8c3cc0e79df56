/*
 * Volley error callback that dismisses the loading dialog and then toasts the error's message.
 * Because it accepts any BaseActivity, ContractListErrorListener reuses it unchanged.
 */
package com.cyvonix.im.legal;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyvonix.im.lkxne.base.BaseActivity;
import com.cyvonix.im.lkxne.base.LoadingDialog;

/**
 * 加载列表失败：关闭等待框并提示
 */
class CommentsErrorListener implements Response.ErrorListener {
	final BaseActivity activity;
	private final LoadingDialog dialog;

	CommentsErrorListener(BaseActivity activity, LoadingDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		dialog.dismiss();
		activity.showToast(error.getMessage());
	}
}
