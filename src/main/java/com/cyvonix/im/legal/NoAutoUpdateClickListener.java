/*
 * Dialog choice handler that turns off automatic updates on Wi-Fi: it sets the settings screen's
 * status text and stores false under the Wi-Fi load flag.
 */
package com.cyvonix.im.legal;

import android.content.DialogInterface;

class NoAutoUpdateClickListener implements DialogInterface.OnClickListener {
    final SystemSetInfoActivity activity;

    NoAutoUpdateClickListener(SystemSetInfoActivity systemSetInfoActivity) {
        activity = systemSetInfoActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.wifiLoadStatusView.setText("不自动更新");
        activity.settings.putBoolean("is_wifi_load", false);

    }
}
