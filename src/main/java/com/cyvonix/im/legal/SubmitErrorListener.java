/*
 * Volley failure callback for the contract submit: it hides the loading dialog and shows a
 * server-busy toast, leaving the activity open so the user can retry.
 */
package com.cyvonix.im.legal;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SubmitErrorListener implements Response.ErrorListener {
	final ContractWebActivity activity;
	
		SubmitErrorListener(ContractWebActivity activity) {
			this.activity=activity;
		}
		@Override
		public void onErrorResponse(VolleyError error) {
			activity.loadingDialog.dismiss();
			activity.showToast("服务器忙！稍后重试");
		}
	}
