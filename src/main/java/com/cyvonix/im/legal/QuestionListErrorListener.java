package com.cyvonix.im.legal;

import android.widget.Toast;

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
			// Closes the dialog and tells the user. The list and page counters stay as they were,
			// so a later load-more asks for the same page.
			loadingDialog.dismiss();
			Toast.makeText(loadingDialog.getContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
		}
	};
