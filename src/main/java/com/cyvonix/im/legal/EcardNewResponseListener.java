/*
 * Volley success callback for EcardNewActivity: it casts the raw response to BaseResponse and
 * passes it to handleResponse, whose body is empty.
 */
package com.cyvonix.im.legal;

import com.android.volley.Response;
import com.cyvonix.im.legal.json.BaseResponse;

class EcardNewResponseListener implements Response.Listener {

	final EcardNewActivity activity;
	
		EcardNewResponseListener(EcardNewActivity activity) {
			this.activity=activity;
		}
		public void handleResponse(BaseResponse response) {
		}
		
		@Override
		public void onResponse(Object response) {
			// A response of any other type throws ClassCastException at this cast.
			handleResponse((BaseResponse)response);
		}
		
	}
