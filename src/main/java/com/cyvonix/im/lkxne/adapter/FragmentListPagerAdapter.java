package com.cyvonix.im.lkxne.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.ae;
import android.support.v4.app.al;

import java.util.List;

/**
 * Pages come straight from the given list; the page count follows its current size.
 */
public class FragmentListPagerAdapter extends al {
	private List<Fragment> fragments;

	public FragmentListPagerAdapter(ae fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}


	@Override
	public Fragment a(int position) {
		return fragments.get(position);
	}

	@Override
	public int b() {
		return fragments.size();
	}

}
