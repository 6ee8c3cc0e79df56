package com.cyvonix.im.legal;

import android.view.View;
import android.widget.AdapterView;

import com.cyvonix.im.legal.json.TypeCode;

class LawyerTypeItemClick implements AdapterView.OnItemClickListener {

	final LawyerListFragment fragment;

	LawyerTypeItemClick(final LawyerListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A type pick clears typeCode and the search box, resets paging, then loads page 1 with
		// that type's code.
		fragment.typeCode = "";
		fragment.searchEdit.setText("");
		fragment.lawyers.clear();
		fragment.defaultPage = 0;
		fragment.maxPage = 1;
		fragment.keyword = ((TypeCode) fragment.types.get(position)).getTypeCode();
		fragment.loadLawyers(1, fragment.keyword);
		fragment.drawerLayout.i(fragment.typeList);
	}

}
