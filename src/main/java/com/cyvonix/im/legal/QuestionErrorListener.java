package com.cyvonix.im.legal;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Ignores question-list errors, so the list and empty view keep whatever state they had.
 */
class QuestionErrorListener implements Response.ErrorListener {
    final HomeFragment fragment;

    QuestionErrorListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}
