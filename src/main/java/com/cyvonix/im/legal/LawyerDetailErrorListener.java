package com.cyvonix.im.legal;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyvonix.im.lkxne.base.LoadingDialog;

/**
 * Failure callback of the lawyer detail request in ECardActivity: it hides the loading dialog
 * opened for the request and shows the Volley error's text as a short toast.
 */
class LawyerDetailErrorListener implements Response.ErrorListener {
	final ECardActivity activity;
	private final LoadingDialog dialog;
	
	LawyerDetailErrorListener(ECardActivity activity,LoadingDialog dialog) {
		this.activity=activity;
		this.dialog=dialog;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		dialog.dismiss();
		Toast.makeText(activity.context, error.toString(), Toast.LENGTH_SHORT).show();
	}
}
