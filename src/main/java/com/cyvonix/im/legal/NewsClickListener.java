/*
 * Opens the web screen for a tapped news page, using the item's html address with the logged-in
 * user's id appended as a userId parameter after an ampersand.
 */
package com.cyvonix.im.legal;

import android.content.Intent;
import android.view.View;

class NewsClickListener implements View.OnClickListener {
	final NewsPagerAdapter owner;
	private final int position;

	NewsClickListener(NewsPagerAdapter adapter, int position) {
		this.owner = adapter;
		this.position = position;
	}

	public void onClick(View view) {
		Intent intent = new Intent(owner.host.getActivity(),
				WebActivity.class);
		intent.putExtra("url", owner.host.news.get(position)
				.getHtmlurl()
				+ "&userId="
				+ owner.host.session.userId().get());
		owner.host.startActivity(intent);
	}
}
