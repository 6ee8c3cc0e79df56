package com.cyvonix.im.legal;

import android.app.AlertDialog;
import android.view.View;

/**
 * Confirm handler of the update dialog: closes it, shows the progress dialog and starts the
 * download from activity.appDownload's path, which AppVersionListener sets before calling
 * showDownloadDialog.
 */
class DownloadConfirmClick implements View.OnClickListener {
    private final AlertDialog dialog;
    final MainActivity activity;

    DownloadConfirmClick(MainActivity mainActivity, AlertDialog alertDialog) {
        this.activity = mainActivity;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.activity.progressDialog.show();
        String path = this.activity.appDownload.getPath();
        this.activity.downloadApk(path);
    }
}
