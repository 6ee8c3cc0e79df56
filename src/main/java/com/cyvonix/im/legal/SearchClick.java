package com.cyvonix.im.legal;

import android.content.Intent;
import android.view.View;

/**
 * Tapping the search field opens SearchActivity instead of editing the home screen field in place.
 */
class SearchClick implements View.OnClickListener {
    final HomeFragment fragment;

    SearchClick(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), SearchActivity.class));
    }
}
