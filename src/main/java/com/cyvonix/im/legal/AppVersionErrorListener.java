package com.cyvonix.im.legal;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AppVersionErrorListener implements Response.ErrorListener {
    final MainActivity activity;

    AppVersionErrorListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Toast.makeText(this.activity.context, volleyError.getMessage(), 0).show();
    }
}
