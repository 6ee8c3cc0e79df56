/*
 * Starts a keyword search: it empties the list, resets the page counters so that page 1 is
 * allowed, stores the search box text as keyWord, and loads page 1.
 */
package com.cyvonix.im.legal;

import android.view.View;

 class SearchClickListener implements View.OnClickListener {
	
	final QuestionListFragment fragment;

	SearchClickListener(QuestionListFragment fragment){
		this.fragment = fragment;
		
	}
		@Override
		public void onClick(View v) {
			fragment.questions.clear();
			
			fragment.currentPage = 0;
			fragment.totalPage = 1;
			fragment.keyWord = fragment. searchInput.getText().toString();
			fragment.loadQuestions(1, QuestionListFragment.selfOnly);
		}
	};
