/*
 * Handles a failed Volley request on the account settings screen by closing the loading dialog and
 * showing a fixed retry message.
 */
package com.cyvonix.im.legal;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AccountErrorListener implements Response.ErrorListener {
    final AccountSetActivity activity;

    AccountErrorListener(AccountSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The dialog is dismissed first so it does not stay open behind the message.
        activity.loadingDialog.dismiss();
        activity.showMessage("服务器忙！稍后重试");

    }
}
