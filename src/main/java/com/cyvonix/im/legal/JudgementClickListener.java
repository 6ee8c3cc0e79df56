/*
 * When a judgement in the search result list is tapped, opens its detail page in the in-app web
 * screen.
 */
package com.cyvonix.im.legal;

import android.content.Intent;
import android.view.View;

import com.cyvonix.im.legal.json.Judgement;

class JudgementClickListener implements View.OnClickListener {
  private final Judgement judgement;
  final SearchResultAdapter owner;

  JudgementClickListener(SearchResultAdapter searchResultAdapter, Judgement judgement) {
    this.owner = searchResultAdapter;
    this.judgement = judgement;
  }

  public void onClick(View v) {
    Intent intent = new Intent(this.owner.context, WebActivity.class);
    // The id is appended to the fixed detail address as is, with no encoding. An id of 7 therefore
    // ends the address with "id=7".
    String url = "http://wx.casebase.example/case/detail.do?id=" + this.judgement.getId();
    intent.putExtra("url", url);
    this.owner.context.startActivity(intent);
  }
}
