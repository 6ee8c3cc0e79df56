/*
 * Dialog choice handler that turns on automatic updates on Wi-Fi: it sets the settings screen's
 * status text and stores true under the Wi-Fi load flag.
 */
package com.cyvonix.im.legal;

import android.content.DialogInterface;

class WifiUpdateClickListener implements DialogInterface.OnClickListener {
    final SystemSetInfoActivity activity;

    WifiUpdateClickListener(SystemSetInfoActivity systemSetInfoActivity) {
        activity = systemSetInfoActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.wifiLoadStatusView.setText("wifi下自动更新");
        activity.settings.putBoolean("is_wifi_load", true);

    }
}
