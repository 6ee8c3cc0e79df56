/*
 * Handles a failed feedback-list request: closes the loading dialog and shows the error message as
 * a toast.
 */
package com.cyvonix.im.legal;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.cyvonix.im.lkxne.base.LoadingDialog;

class FeedbackErrorListener implements ErrorListener {
  final SuggestionActivity activity;
  private final LoadingDialog dialog;

  FeedbackErrorListener(SuggestionActivity suggestionActivity, LoadingDialog loadingDialog) {
    this.activity = suggestionActivity;
    this.dialog = loadingDialog;
  }

  public void onErrorResponse(VolleyError error) {
    // Dismissing first means the dialog never outlives the request, even if showing the toast
    // fails.
    this.dialog.dismiss();
    this.activity.showToast(error.getMessage());
  }
}
