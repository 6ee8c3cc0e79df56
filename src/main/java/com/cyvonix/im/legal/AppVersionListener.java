/*
 * Handles a successful update-check response. It parses the "app" object from the JSON body into
 * an AppDownload stored on the activity. When that version is newer than MainActivity.versionName,
 * it sets a "new_app" flag, adopts the new version and asks the activity to show the download
 * dialog.
 */
package com.cyvonix.im.legal;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.cyvonix.im.lkxne.base.LoadingDialog;
import com.cyvonix.im.lkxne.base.LocationSettingsChecker;
import com.cyvonix.im.legal.json.AppDownload;
import com.cyvonix.im.lkxne.util.CommonUtils;

class AppVersionListener implements Response.Listener<String> {
    private final LoadingDialog loadingDialog;
    final MainActivity activity;

    AppVersionListener(MainActivity mainActivity, LoadingDialog loadingDialog) {
        this.activity = mainActivity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResponse(String response) {
        this.loadingDialog.dismiss();
        this.activity.appDownload = JSON.parseObject(JSONObject.parseObject(response).getString("app"), AppDownload.class);
        String version = this.activity.appDownload.getVersion();
        // Only a positive compareVersion result triggers the update path; otherwise the response
        // leaves the flag and version untouched.
        if (CommonUtils.compareVersion(version, MainActivity.versionName) > 0) {
            LocationSettingsChecker.getInstance(this.activity).putBoolean("new_app", true);
            // Overwriting the static versionName means a later check in the same process compares
            // against the announced version, so the dialog is not raised again for it.
            MainActivity.versionName = version;
            this.activity.showDownloadDialog();
        }
    }
}
