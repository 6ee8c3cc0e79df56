/*
 * Success handler for ques.list: it stores the server's total and current page in the fragment,
 * appends the returned questions to the shared list, tells the adapter to redraw, and closes the
 * loading dialog.
 */
package com.cyvonix.im.legal;

import com.cyvonix.im.lkxne.base.LoadingDialog;
import com.cyvonix.im.legal.json.QuestionResponse;

class QuestionListResponseListener implements com.android.volley.Response.Listener<QuestionResponse>{
		
	final QuestionListFragment fragment;

	QuestionListResponseListener(QuestionListFragment fragment, LoadingDialog alert){
		this.fragment = fragment;
		this.loadingDialog = alert;
	}
		private final LoadingDialog loadingDialog;

		public void onQuestionsLoaded(QuestionResponse qr) {
			fragment.totalPage = qr.getTotalPage();
			fragment.currentPage = qr.getCurrentPage();
			// 解析结果
			fragment.questions.addAll(qr.getQuestions());
			fragment.questionAdapter.notifyDataSetChanged();
			loadingDialog.dismiss();
		}

		@Override
		public void onResponse(QuestionResponse qr) {
			onQuestionsLoaded(qr);
		}
	};
