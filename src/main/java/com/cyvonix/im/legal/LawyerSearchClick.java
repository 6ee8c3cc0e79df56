/*
 * Starts a new search: it clears the list, resets paging to page 0 of 1, takes the keyword from
 * the search box and loads page 1 with it.
 */
package com.cyvonix.im.legal;

import android.view.View;

class LawyerSearchClick implements View.OnClickListener {

	final LawyerListFragment fragment;

	LawyerSearchClick(final LawyerListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.lawyers.clear();
		fragment.defaultPage = 0;
		fragment.maxPage = 1;
		fragment.keyword = fragment.searchEdit.getText().toString();
		fragment.loadLawyers(1, fragment.keyword);
	}

}
