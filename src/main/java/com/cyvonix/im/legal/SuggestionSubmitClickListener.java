/*
 * Checks the suggestion text before sending it.
 */
package com.cyvonix.im.legal;

import android.view.View;

import com.cyvonix.im.lkxne.util.CommonUtils;

class SuggestionSubmitClickListener implements View.OnClickListener {
  final SuggestionActivity activity;

  SuggestionSubmitClickListener(SuggestionActivity suggestionActivity) {
    this.activity = suggestionActivity;
  }

  public void onClick(View v) {
    String content = this.activity.contentEdit.getText().toString();
    // Empty content only shows a toast saying the content is empty, and no request is made.
    // Otherwise the text goes to submitFeedback as entered.
    if (CommonUtils.isEmpty(content)) {
      this.activity.showToast("内容为空！");
    } else {
      this.activity.submitFeedback(content);
    }
  }
}
