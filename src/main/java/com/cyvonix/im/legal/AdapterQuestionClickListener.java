/*
 * When a question row in the search-more list is tapped, opens the detail screen for that
 * question.
 */
package com.cyvonix.im.legal;

import android.content.Intent;
import android.view.View;

import com.cyvonix.im.legal.json.Question;

class AdapterQuestionClickListener implements View.OnClickListener {
  final SearchMoreAdapter adapter;
  private final Question question;

  AdapterQuestionClickListener(SearchMoreAdapter adapter, Question question) {
    this.adapter = adapter;
    this.question = question;
  }

  public void onClick(View v) {
    Intent intent = new Intent(this.adapter.context, QuestionInfoActivity_.class);
    // The id is put in without conversion, so the extra's type follows getQuestionId's return
    // type. Lawyer ids, by contrast, are sent as strings.
    intent.putExtra("question_id", this.question.getQuestionId());
    this.adapter.context.startActivity(intent);
  }
}
