/*
 * Success handler for the agree request: it raises the agree count shown in the given text view by
 * one.
 */
package com.cyvonix.im.legal;

import android.widget.TextView;

import com.cyvonix.im.legal.json.BaseResponse;

class PraiseResponseListener implements com.android.volley.Response.Listener<BaseResponse> {
		
		final QuestionDetailAdapter adapter;

		PraiseResponseListener(QuestionDetailAdapter adapter, TextView tvEva) {

			this.adapter = adapter;
			this.countView = tvEva;
		}
		private final TextView countView;

		public void incrementAgreeCount(BaseResponse response) {
			// The new count is taken from the text on screen, not from the response. For example
			// "7" becomes "8", and text that is not a plain integer makes parseInt throw
			// NumberFormatException.
			String old = countView.getText().toString();
			int count = Integer.parseInt(old);
			countView.setText((count+1) + "");
		}

		@Override
		public void onResponse(BaseResponse response) {
			incrementAgreeCount(response);
		};
}
