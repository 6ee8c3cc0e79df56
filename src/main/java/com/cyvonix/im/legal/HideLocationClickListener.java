/*
 * Dialog choice handler that hides the user's location: it sets the status text on the settings
 * screen and stores false under the display-location flag.
 */
package com.cyvonix.im.legal;

import android.content.DialogInterface;

class HideLocationClickListener implements DialogInterface.OnClickListener {
    final SystemSetInfoActivity activity;

    HideLocationClickListener(SystemSetInfoActivity systemSetInfoActivity) {
        activity = systemSetInfoActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.locationStatusView.setText("隐藏");
        activity.settings.putBoolean("diaplay_location", false);
    }
}
