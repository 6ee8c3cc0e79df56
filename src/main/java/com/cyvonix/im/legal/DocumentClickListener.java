/*
 * Opens a document from the search result list in the in-app web screen. It goes through an online
 * viewer address that takes the document's URL as a query parameter.
 */
package com.cyvonix.im.legal;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cyvonix.im.legal.json.Document;

class DocumentClickListener implements View.OnClickListener {
  private final Document document;
  final SearchResultAdapter owner;

  DocumentClickListener(SearchResultAdapter searchResultAdapter, Document document) {
    this.owner = searchResultAdapter;
    this.document = document;
  }

  public void onClick(View v) {
    Intent intent = new Intent(this.owner.context, WebActivity.class);
    // Uri.encode percent-escapes the document URL, so characters such as & or ? inside it cannot
    // split the outer query string.
    String url = "http://officeweb365.com/o/?i=APP_ID&n=1&furl=" + Uri.encode(this.document.getUrl());
    intent.putExtra("url", url);
    this.owner.context.startActivity(intent);
  }
}
