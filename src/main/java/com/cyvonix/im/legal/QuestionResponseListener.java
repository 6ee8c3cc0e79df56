package com.cyvonix.im.legal;

import com.android.volley.Response;
import com.cyvonix.im.legal.json.QuestionResponse;

class QuestionResponseListener implements Response.Listener<QuestionResponse> {
    final HomeFragment fragment;

    QuestionResponseListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onResponse(QuestionResponse questionRespon) {
        this.fragment.questions.clear();
        if (questionRespon.getQuestions() == null || questionRespon.getQuestions().size() == 0) {
            this.fragment.emptyView.setVisibility(0);
        } else {
            this.fragment.questions.addAll(questionRespon.getQuestions());
            this.fragment.emptyView.setVisibility(8);
        }
        this.fragment.questionAdapter.notifyDataSetChanged();
    }
}
