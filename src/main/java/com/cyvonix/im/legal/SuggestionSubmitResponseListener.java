/*
 * Handles a successful suggestion submission: closes the dialog, shows a toast saying it was
 * submitted, and closes the screen.
 */
package com.cyvonix.im.legal;

import com.android.volley.Response.Listener;
import com.cyvonix.im.lkxne.base.LoadingDialog;
import com.cyvonix.im.legal.json.BaseResponse;

class SuggestionSubmitResponseListener implements Listener<BaseResponse> {
  final SuggestionActivity activity;
  private final LoadingDialog dialog;

  SuggestionSubmitResponseListener(SuggestionActivity suggestionActivity, LoadingDialog loadingDialog) {
    this.activity = suggestionActivity;
    this.dialog = loadingDialog;
  }

  public void handleSubmitResponse(BaseResponse response) {
    // The response body is not inspected, so any reply that reaches this listener counts as
    // accepted.
    this.dialog.dismiss();
    this.activity.showToast("提交成功");
    // The dialog is dismissed before finish so it is not left attached to a closing activity.
    this.activity.finish();
  }

  public void onResponse(BaseResponse response) {
    handleSubmitResponse(response);
  }
}
