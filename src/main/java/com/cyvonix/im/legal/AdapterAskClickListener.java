/*
 * Opens the question-asking screen for one lawyer row of the search-more list, passing along that
 * lawyer's name and id.
 */
package com.cyvonix.im.legal;

import android.content.Intent;
import android.view.View;

import com.cyvonix.im.legal.json.LawyerVO;

class AdapterAskClickListener implements View.OnClickListener {
  final SearchMoreAdapter adapter;
  private final LawyerVO lawyer;

  AdapterAskClickListener(SearchMoreAdapter adapter, LawyerVO lawyer) {
    this.adapter = adapter;
    this.lawyer = lawyer;
  }

  public void onClick(View v) {
    Intent intent = new Intent(this.adapter.context, AskQuestionActivity.class);
    intent.putExtra("lawyer_name", this.lawyer.getName());
    // The id becomes a String through concatenation, so the receiving screen gets "lawyer_id" as a
    // String extra, not a number.
    intent.putExtra("lawyer_id", this.lawyer.getLawyerId() + "");
    this.adapter.context.startActivity(intent);
  }
}
