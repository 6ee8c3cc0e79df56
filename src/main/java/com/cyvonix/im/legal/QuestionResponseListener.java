package com.cyvonix.im.legal;

import android.view.View;

import com.android.volley.Response;
import com.cyvonix.im.legal.json.QuestionResponse;

/**
 * Replaces the fragment's questions with the response and shows the empty view when none came
 * back.
 */
class QuestionResponseListener implements Response.Listener<QuestionResponse> {
    final HomeFragment fragment;

    QuestionResponseListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onResponse(QuestionResponse response) {
        // Clearing first means a null or empty response leaves an empty list behind the visible
        // empty view.
        this.fragment.questions.clear();
        if (response.getQuestions() == null || response.getQuestions().size() == 0) {
            this.fragment.emptyView.setVisibility(View.VISIBLE);
        } else {
            this.fragment.questions.addAll(response.getQuestions());
            this.fragment.emptyView.setVisibility(View.GONE);
        }
        // Called on both branches so the list reflects the cleared or refilled data.
        this.fragment.questionAdapter.notifyDataSetChanged();
    }
}
