/*
 * Volley error callback for the add-friend user lookup: closes the loading dialog and shows a
 * short toast with the error text.
 */
package com.cyvonix.im.lkxne.im;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyvonix.im.lkxne.base.LoadingDialog;

class AddFriendErrorListener implements Response.ErrorListener {
	final IMChatActivity activity;
	final LoadingDialog dialog;

	AddFriendErrorListener(IMChatActivity activity, LoadingDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		dialog.dismiss();
		// A null error message shows as the text "null".
		Toast.makeText(activity, "添加好友失败：" + error.getMessage(), Toast.LENGTH_SHORT).show();
	}
}
