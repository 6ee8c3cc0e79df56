/*
 * Failure handler for the agree request queued by QuestionDetailAdapter.submitAgree; it shows
 * Volley's error message as a toast through the adapter's activity.
 */
package com.cyvonix.im.legal;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PraiseErrorListener implements Response.ErrorListener {

	PraiseErrorListener(QuestionDetailAdapter adapter){

		this.adapter = adapter;
	}
		final QuestionDetailAdapter adapter;

		@Override
		public void onErrorResponse(VolleyError error) {
			adapter.activity.showToast(error.getMessage());
		}

	}
