/*
 * When a question in the search result list is tapped, opens the detail screen for that question.
 */
package com.cyvonix.im.legal;

import android.content.Intent;
import android.view.View;

import com.cyvonix.im.legal.json.Question;

class QuestionInfoClickListener implements View.OnClickListener {
  private final Question question;
  final SearchResultAdapter owner;

  QuestionInfoClickListener(SearchResultAdapter searchResultAdapter, Question question) {
    this.owner = searchResultAdapter;
    this.question = question;
  }

  public void onClick(View v) {
    Intent intent = new Intent(this.owner.context, QuestionInfoActivity_.class);
    // Only the question id travels in the intent. Its extra type follows whatever getQuestionId
    // returns.
    intent.putExtra("question_id", this.question.getQuestionId());
    this.owner.context.startActivity(intent);
  }
}
