package com.cyvonix.im.legal;

import android.content.Intent;
import android.view.View;

class AskQuestionClickListener2 implements View.OnClickListener{
    final QuestionListFragment fragment;
  AskQuestionClickListener2(QuestionListFragment fragment){
    this.fragment = fragment;
  }
	@Override
	public void onClick(View v) {
		// Opens AskQuestionActivity; the list is not reloaded from here.
		fragment.startActivity(new Intent(fragment.context, AskQuestionActivity.class));

	}

};
