/*
 * Handles a successful password change reply: it closes the loading dialog and shows a fixed
 * success toast, using the context reached through the owner's own owner.
 */
package com.cyvonix.im.legal;

import android.widget.Toast;

import com.android.volley.Response.Listener;
import com.cyvonix.im.lkxne.base.LoadingDialog;
import com.cyvonix.im.legal.json.BaseResponse;

class PasswordChangeListener implements Listener<BaseResponse> {
	final ResetPasswordClick owner;

	private final LoadingDialog dialog;

	PasswordChangeListener(ResetPasswordClick owner, LoadingDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onResponse(BaseResponse res) {
		onSuccess(res);
	}

	public void onSuccess(BaseResponse response) {
		dialog.dismiss();

		// The response body is not read; any reply delivered here counts as success.
		Toast.makeText(owner.owner.activity.context, "修改密码成功！", Toast.LENGTH_SHORT).show();
	}
}
