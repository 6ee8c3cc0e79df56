/*
 * Volley error callback for EcardNewActivity requests; errors are received and dropped, with
 * nothing shown to the user.
 */
package com.cyvonix.im.legal;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class EcardNewErrorListener implements Response.ErrorListener {
	final EcardNewActivity activity;
	
		EcardNewErrorListener(EcardNewActivity activity) {
			this.activity=activity;
		}

		@Override
		public void onErrorResponse(VolleyError error) {
		}
		
	}
