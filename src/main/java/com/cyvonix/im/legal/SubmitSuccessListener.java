/*
 * Volley success callback for the contract submit: it hides the loading dialog and sends a what-0
 * message carrying the email to the activity's handler, which shows the success dialog on the
 * handler's thread.
 */
package com.cyvonix.im.legal;

import android.os.Message;

import com.android.volley.Response;
import com.cyvonix.im.legal.json.BaseResponse;

class SubmitSuccessListener implements  Response.Listener {
		final ContractWebActivity activity;
		private final String email;
		
			SubmitSuccessListener(ContractWebActivity activity, String email) {
				this.activity=activity;
				this.email=email;
			}
			public void handleSuccess(BaseResponse response) {
				activity.loadingDialog.dismiss();
				Message message=new Message();
				message.what=0;
				message.obj=email;
				activity.handler.sendMessage(message);
			}
			@Override
			public void onResponse(Object response) {
				// A response that is not a BaseResponse throws ClassCastException here.
				handleSuccess((BaseResponse)response);
			}
		}
