/*
 * Handles a loaded page of feedback. The dialog closes, the entries are added to the activity's
 * list, the adapter redraws, and then the activity refreshes its "more" view.
 */
package com.cyvonix.im.legal;

import com.android.volley.Response.Listener;
import com.cyvonix.im.lkxne.base.LoadingDialog;
import com.cyvonix.im.legal.json.FeedBackResponse;

class FeedbackResponseListener implements Listener<FeedBackResponse> {
  final SuggestionActivity activity;
  private final LoadingDialog dialog;

  FeedbackResponseListener(SuggestionActivity suggestionActivity, LoadingDialog loadingDialog) {
    this.activity = suggestionActivity;
    this.dialog = loadingDialog;
  }

  public void handleFeedbackResponse(FeedBackResponse response) {
    this.dialog.dismiss();
    // Entries are appended rather than replaced, so each response extends the list that is already
    // shown.
    this.activity.feedbacks.addAll(response.getFeedbacks());
    this.activity.adapter.notifyDataSetChanged();
    this.activity.updateMoreView();
  }

  public void onResponse(FeedBackResponse response) {
    handleFeedbackResponse(response);
  }
}
