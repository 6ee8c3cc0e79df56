/*
 * When a judgement row in the search-more list is tapped, opens that judgement's detail page in
 * the in-app web screen.
 */
package com.cyvonix.im.legal;

import android.content.Intent;
import android.view.View;

import com.cyvonix.im.legal.json.Judgement;

class AdapterJudgementClickListener implements View.OnClickListener {
  final SearchMoreAdapter adapter;
  private final Judgement judgement;

  AdapterJudgementClickListener(SearchMoreAdapter adapter, Judgement judgement) {
    this.adapter = adapter;
    this.judgement = judgement;
  }

  public void onClick(View v) {
    Intent intent = new Intent(this.adapter.context, WebActivity.class);
    // The id is appended to the fixed detail address without URL encoding. An id of 42 therefore
    // ends the address with "id=42".
    String url = "http://wx.casebase.example/case/detail.do?id=" + this.judgement.getId();
    intent.putExtra("url", url);
    this.adapter.context.startActivity(intent);
  }
}
