/*
 * Finishes the search activity when the back button is tapped.
 */
package com.cyvonix.im.legal;

import android.view.View;

/** 返回按钮：关闭搜索页 */
class SearchActivityClickListener implements View.OnClickListener {
	final SearchActivity activity;

	SearchActivityClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
