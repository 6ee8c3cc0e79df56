package com.cyvonix.im.legal;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyvonix.im.lkxne.base.LoadingDialog;

class QuestionListErrorListener implements Response.ErrorListener {

	final QuestionListFragment fragment;
	
	QuestionListErrorListener(QuestionListFragment fragment, LoadingDialog alert){
		this.fragment = fragment;
		this.loadingDialog = alert;
	}
		private final LoadingDialog loadingDialog;

		@Override
		public void onErrorResponse(VolleyError error) {
			// Only closes the dialog. The list and page counters stay as they were, so a later
			// load-more asks for the same page.
			loadingDialog.dismiss();
		}
	};
