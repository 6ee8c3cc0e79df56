package com.cyvonix.im.legal;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.cyvonix.im.lkxne.base.LoadingDialog;

class SubmitErrorListener2 implements ErrorListener {
  final SuggestionActivity activity;
  private final LoadingDialog dialog;

  SubmitErrorListener2(SuggestionActivity suggestionActivity, LoadingDialog loadingDialog) {
    this.activity = suggestionActivity;
    this.dialog = loadingDialog;
  }

  /**
   * On failure the screen stays open with the typed text, so the user can resubmit.
   */
  public void onErrorResponse(VolleyError error) {
    this.dialog.dismiss();
    this.activity.showToast(error.getMessage());
  }
}
