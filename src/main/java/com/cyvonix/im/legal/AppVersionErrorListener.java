/*
 * Handles a failed update-check request by dismissing the loading dialog shown for it and showing
 * a short toast with a fixed prefix followed by the Volley error message.
 */
package com.cyvonix.im.legal;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyvonix.im.lkxne.base.LoadingDialog;

class AppVersionErrorListener implements Response.ErrorListener {
    private final LoadingDialog loadingDialog;
    final MainActivity activity;

    AppVersionErrorListener(MainActivity mainActivity, LoadingDialog loadingDialog) {
        this.activity = mainActivity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.loadingDialog.dismiss();
        Toast.makeText(this.activity.context, "检查更新失败：" + volleyError.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
