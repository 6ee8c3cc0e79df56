package com.cyvonix.im.legal;

import android.view.View;
import android.widget.AdapterView;

class LawyerTypeItemClick implements AdapterView.OnItemClickListener {

	final LawyerListFragment fragment;

	LawyerTypeItemClick(final LawyerListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A type pick clears the keyword and the search box, resets paging, then loads page 1 with
		// that type's code.
		fragment.keyword = "";
		fragment.searchEdit.setText("");
		fragment.lawyers.clear();
		fragment.defaultPage = 0;
		fragment.maxPage = 1;
		fragment.typeCode = fragment.types.get(position).getTypeCode();
		fragment.loadLawyers(1, fragment.keyword);
		fragment.drawerLayout.closeDrawer(fragment.typeList);
	}

}
