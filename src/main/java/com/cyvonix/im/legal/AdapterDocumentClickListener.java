/*
 * Click handler that starts WebActivity from the adapter's context, passing a url extra built from
 * an online preview page address followed by this row's document URL.
 */
package com.cyvonix.im.legal;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cyvonix.im.legal.json.Document;

/** 在 WebActivity 中通过在线预览页打开文档 */
class AdapterDocumentClickListener implements View.OnClickListener {
	final SearchMoreAdapter adapter;
	private final Document document;

	AdapterDocumentClickListener(SearchMoreAdapter adapter, Document document) {
		this.adapter = adapter;
		this.document = document;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, WebActivity.class);
		// Uri.encode escapes the document URL, so its own ?, & and = characters stay inside the
		// furl value instead of splitting the outer query.
		intent.putExtra("url", "http://officeweb365.com/o/?i=APP_ID&n=1&furl=" + Uri.encode(document.getUrl()));
		adapter.context.startActivity(intent);
	}
}
