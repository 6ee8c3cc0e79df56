/*
 * Cancel button of the update-download dialog in SystemSetInfoActivity. It only dismisses the
 * dialog and starts nothing.
 */
package com.cyvonix.im.legal;

import android.app.AlertDialog;
import android.view.View;

//取消下载的监听
class SystemSetDownloadCancelClickListener implements View.OnClickListener {
    private final AlertDialog dialog;

    SystemSetDownloadCancelClickListener(SystemSetInfoActivity systemSetInfoActivity, AlertDialog alertDialog) {
        activity = systemSetInfoActivity;
        dialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

    final SystemSetInfoActivity activity;

}
