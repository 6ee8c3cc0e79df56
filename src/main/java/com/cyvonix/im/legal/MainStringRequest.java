package com.cyvonix.im.legal;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

/**
 * Volley StringRequest bound to the main activity; getParams adds nothing to the base class
 * result, so requests carry no form fields of their own.
 */
class MainStringRequest extends StringRequest {
    final MainActivity activity;

    MainStringRequest(MainActivity mainActivity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = mainActivity;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return super.getParams();
    }
}
