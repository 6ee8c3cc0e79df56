/*
 * A Volley string request bound to the system settings activity that passes the method, URL and
 * both listeners straight to StringRequest.
 */
package com.cyvonix.im.legal;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

class ActivityStringRequest extends StringRequest {
    final SystemSetInfoActivity activity;

    ActivityStringRequest(SystemSetInfoActivity systemSetInfoActivity, int method, String url, Response.Listener<String> listener,
                          Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        activity = systemSetInfoActivity;
    }


    /**
     * Returns the base class's parameters unchanged, so this request adds no form fields of its
     * own.
     */
    @Override
    protected Map<String, String> getParams() throws AuthFailureError {

        return super.getParams();
    }

}
