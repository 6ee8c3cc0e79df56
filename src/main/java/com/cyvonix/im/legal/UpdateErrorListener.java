package com.cyvonix.im.legal;

import com.android.volley.Response;
import com.android.volley.VolleyError;

//版本更新错误监听
class UpdateErrorListener implements Response.ErrorListener {
    final SystemSetInfoActivity activity;

    UpdateErrorListener(SystemSetInfoActivity a) {
        activity = a;
    }

    @Override
    public void onErrorResponse(VolleyError arg0) {
        activity.showMessage(arg0.getMessage());
    }
}
