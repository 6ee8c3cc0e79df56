/*
 * Handles a failed page request on the search-more screen: closes the dialog, rolls the page
 * counter back and shows the error.
 */
package com.cyvonix.im.legal;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.cyvonix.im.lkxne.base.LoadingDialog;

class SearchMoreErrorListener implements ErrorListener {
  final SearchMoreActivity activity;
  private final LoadingDialog dialog;

  SearchMoreErrorListener(SearchMoreActivity searchMoreActivity, LoadingDialog loadingDialog) {
    this.activity = searchMoreActivity;
    this.dialog = loadingDialog;
  }

  public void onErrorResponse(VolleyError error) {
    this.dialog.dismiss();
    // step back to the page that was last loaded successfully
    this.activity.page -= 1;
    // Load-more increments page before it requests. So if page 3 fails, the counter drops back to
    // 2 and the next load-more asks for 3 again.
    this.activity.showMessage(error.getMessage());
  }
}
