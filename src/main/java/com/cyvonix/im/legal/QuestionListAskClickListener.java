/*
 * Opens the ask-question screen when the list's ask button is tapped, starting it from the
 * fragment with the fragment's stored context.
 */
package com.cyvonix.im.legal;

import android.content.Intent;
import android.view.View;

class QuestionListAskClickListener implements View.OnClickListener{
    final QuestionListFragment fragment;
  QuestionListAskClickListener(QuestionListFragment fragment){
    this.fragment = fragment;
  }
	@Override
	public void onClick(View v) {
		fragment.startActivity(new Intent(fragment.context, AskQuestionActivity.class));

	}

};
