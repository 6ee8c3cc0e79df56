/*
 * Handles a successful server reply to an action on the question screen: it closes the activity's
 * loading dialog, shows the server's message as a short toast, then opens the intent given at
 * construction.
 */
package com.cyvonix.im.legal;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response.Listener;
import com.cyvonix.im.legal.json.BaseResponse;

class ActionResultListener implements Listener<BaseResponse> {
	private final Intent nextIntent;
	final QuestionInfoActivity activity;

	ActionResultListener(QuestionInfoActivity activity, Intent intent) {
		this.activity = activity;
		this.nextIntent = intent;
	}

	@Override
	public void onResponse(BaseResponse res) {
		onSuccess(res);
	}

	public void onSuccess(BaseResponse response) {
		activity.loadingDialog.dismiss();

		Toast.makeText(
				activity.context,
				response.getReMsg(), Toast.LENGTH_SHORT).show();

		// The intent is started whatever the message says; the response's content is not checked.
		activity.startActivity(nextIntent);
	}
}
