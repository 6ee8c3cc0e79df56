/*
 * Error listener for the update check that closes its loading dialog and shows a failure message
 * with the Volley error's text appended.
 */
package com.cyvonix.im.legal;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyvonix.im.lkxne.base.LoadingDialog;

//版本更新错误监听
class UpdateErrorListener implements Response.ErrorListener {
    final SystemSetInfoActivity activity;
    private final LoadingDialog dialog;

    UpdateErrorListener(SystemSetInfoActivity systemSetInfoActivity, LoadingDialog dialog) {
        activity = systemSetInfoActivity;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        dialog.dismiss();
        // getMessage may return null, which string concatenation prints as "null".
        activity.showMessage("检查更新失败：" + error.getMessage());
    }
}
