/*
 * When a bind request fails, shows the Volley error message as a short toast in the context held
 * by the owning ShareUtil.
 */
package com.cyvonix.im.lkxne.share;

import android.widget.Toast;

import com.android.volley.VolleyError;

class BindErrorListener implements com.android.volley.Response.ErrorListener{
	
	final ShareUtil shareUtil;
	
	BindErrorListener(ShareUtil shareUtil) {
		this.shareUtil = shareUtil;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Toast.makeText(shareUtil.context, error.getMessage(), Toast.LENGTH_SHORT).show();
	}
	
}
