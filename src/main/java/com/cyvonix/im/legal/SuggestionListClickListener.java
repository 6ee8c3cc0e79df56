/*
 * Opens the feedback list screen when its control on the suggestion screen is tapped.
 */
package com.cyvonix.im.legal;

import android.content.Intent;
import android.view.View;

class SuggestionListClickListener implements View.OnClickListener {
  final SuggestionActivity activity;

  SuggestionListClickListener(SuggestionActivity suggestionActivity) {
    this.activity = suggestionActivity;
  }

  public void onClick(View v) {
    // finish is not called, so the suggestion screen stays beneath the list.
    this.activity.startActivity(new Intent(this.activity.context, FeekListActivity.class));
  }
}
