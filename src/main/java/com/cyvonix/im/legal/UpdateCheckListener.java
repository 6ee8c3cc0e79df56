/*
 * Handles the update-check response: it parses the JSON's app entry into an AppDownload kept on
 * the activity, then compares versions and either reports the app is current or opens the download
 * dialog.
 */
package com.cyvonix.im.legal;

import com.android.volley.Response;
import com.cyvonix.im.lkxne.base.LoadingDialog;
import com.cyvonix.im.legal.json.AppDownload;
import com.cyvonix.im.lkxne.util.CommonUtils;

class UpdateCheckListener implements Response.Listener<String> {
    private final LoadingDialog dialog;

    UpdateCheckListener(SystemSetInfoActivity systemSetInfoActivity, LoadingDialog dialog) {
        activity = systemSetInfoActivity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {
        handleVersion(response);

    }


    public void handleVersion(String response) {
        dialog.dismiss();
        String apkString = com.alibaba.fastjson.JSONObject.parseObject(response).getString("app");
        activity.appDownload = com.alibaba.fastjson.JSON.parseObject(apkString, AppDownload.class);
        //显示下载窗口
        if (CommonUtils.compareVersion(activity.appDownload.getVersion(), activity.versionName) <= 0) {
            activity.showMessage("已经是最新的版本！");

        } else {
            activity.showDownloadDialog();
        }
    }

    final SystemSetInfoActivity activity;

}
