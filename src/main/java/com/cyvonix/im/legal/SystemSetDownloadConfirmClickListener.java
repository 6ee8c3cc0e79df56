/*
 * Confirm button of the update-download dialog in SystemSetInfoActivity. It closes the dialog,
 * shows the progress dialog and starts the package download.
 */
package com.cyvonix.im.legal;

import android.app.AlertDialog;
import android.view.View;

//下载的确认的监听
class SystemSetDownloadConfirmClickListener implements View.OnClickListener {
    private final AlertDialog dialog;

    SystemSetDownloadConfirmClickListener(SystemSetInfoActivity systemSetInfoActivity, AlertDialog alertDialog) {
        activity = systemSetInfoActivity;
        dialog = alertDialog;
    }


    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The progress dialog is shown before downloadApk is called. The path comes from the
        // appDownload the activity already holds, so that must be set before this dialog is
        // offered.
        activity.progressDialog.show();
        activity.downloadApk(activity.appDownload.getPath());
    }

    final SystemSetInfoActivity activity;

}
