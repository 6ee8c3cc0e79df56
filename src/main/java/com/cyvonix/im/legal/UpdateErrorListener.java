package com.cyvonix.im.legal;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyvonix.im.lkxne.base.LoadingDialog;

//版本更新错误监听
class UpdateErrorListener implements Response.ErrorListener {
    final SystemSetInfoActivity activity;
    private final LoadingDialog dialog;

    UpdateErrorListener(SystemSetInfoActivity a, LoadingDialog dialog) {
        activity = a;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError arg0) {
        dialog.dismiss();
        activity.showMessage("检查更新失败：" + arg0.getMessage());
    }
}
