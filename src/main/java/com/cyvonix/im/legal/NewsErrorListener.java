package com.cyvonix.im.legal;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Shows the Volley error message as a short toast; the banner adapter is then never attached for
 * this load.
 */
class NewsErrorListener implements Response.ErrorListener {
    final HomeFragment fragment;

    NewsErrorListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Toast.makeText(this.fragment.getActivity(), volleyError.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
