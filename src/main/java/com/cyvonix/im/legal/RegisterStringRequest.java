/*
 * Volley string request tied to RegisterActivity. Its getParams returns only what the base request
 * returns, so it adds no form parameters of its own, and it simply holds the activity reference.
 */
package com.cyvonix.im.legal;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

class RegisterStringRequest extends StringRequest {

  RegisterStringRequest(RegisterActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener, Response.ErrorListener errorListener) {
    super(method, url, listener, errorListener);

    this.activity = activity;
  }
  final RegisterActivity activity;

  @Override
  protected Map<String, String> getParams() throws AuthFailureError {
    return super.getParams();
  }
};
