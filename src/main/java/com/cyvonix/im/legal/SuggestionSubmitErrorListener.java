/*
 * Handles a failed suggestion submission by closing the loading dialog and showing the error
 * message as a toast.
 */
package com.cyvonix.im.legal;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.cyvonix.im.lkxne.base.LoadingDialog;

class SuggestionSubmitErrorListener implements ErrorListener {
  final SuggestionActivity activity;
  private final LoadingDialog dialog;

  SuggestionSubmitErrorListener(SuggestionActivity suggestionActivity, LoadingDialog loadingDialog) {
    this.activity = suggestionActivity;
    this.dialog = loadingDialog;
  }

  public void onErrorResponse(VolleyError error) {
    // The screen is not finished here, so the typed text stays in place for another try.
    this.dialog.dismiss();
    this.activity.showToast(error.getMessage());
  }
}
