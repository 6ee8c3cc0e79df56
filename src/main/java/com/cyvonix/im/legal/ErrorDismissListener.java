/*
 * Handles a failed Volley request started from a reset-password click: it closes that request's
 * loading dialog, then shows the error message as a toast through the activity reached via the
 * owner's own owner.
 */
package com.cyvonix.im.legal;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyvonix.im.lkxne.base.LoadingDialog;

class ErrorDismissListener implements Response.ErrorListener{
    final ResetPasswordClick owner;

    ErrorDismissListener(ResetPasswordClick owner, LoadingDialog dialog){

      this.owner = owner;
      this.dialog = dialog;
    }
    private final LoadingDialog dialog;
    @Override
    public void onErrorResponse(VolleyError error) {
      dialog.dismiss();
      owner.owner.activity.showToast(error.getMessage());
    }
  }
