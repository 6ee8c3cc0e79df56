/*
 * Keeps result groups expanded.
 */
package com.cyvonix.im.legal;

import android.view.View;
import android.widget.ExpandableListView;

/** 分组始终展开：点击分组标题不收起 */
class SearchGroupClickListener implements ExpandableListView.OnGroupClickListener {
	final SearchActivity activity;

	SearchGroupClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		// Returning true marks the click handled, so the list's default expand or collapse does
		// not run.
		return true;
	}
}
