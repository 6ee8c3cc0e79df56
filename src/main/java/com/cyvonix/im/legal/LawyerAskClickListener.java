/*
 * When the ask button on a lawyer in the search result list is tapped, opens the question-asking
 * screen for that lawyer.
 */
package com.cyvonix.im.legal;

import android.content.Intent;
import android.view.View;

import com.cyvonix.im.legal.json.LawyerVO;

class LawyerAskClickListener implements View.OnClickListener {
  private final LawyerVO lawyer;
  final SearchResultAdapter owner;

  LawyerAskClickListener(SearchResultAdapter searchResultAdapter, LawyerVO lawyer) {
    this.owner = searchResultAdapter;
    this.lawyer = lawyer;
  }

  public void onClick(View v) {
    Intent intent = new Intent(this.owner.context, AskQuestionActivity.class);
    intent.putExtra("lawyer_name", this.lawyer.getName());
    // The lawyer id is sent as a String built by concatenation. A null name is passed as a null
    // extra.
    intent.putExtra("lawyer_id", this.lawyer.getLawyerId() + "");
    this.owner.context.startActivity(intent);
  }
}
