/*
 * Failure handler for a request made from RegisterActivity: any Volley error shows the same fixed
 * network-error toast, without the error's details.
 */
package com.cyvonix.im.legal;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RegisterErrorListener implements Response.ErrorListener {

  RegisterErrorListener(RegisterActivity activity){
    this.activity = activity;
  }
  final RegisterActivity activity;
  @Override
  public void onErrorResponse(VolleyError error) {
    activity.showToast("网络出错");
  }
};
