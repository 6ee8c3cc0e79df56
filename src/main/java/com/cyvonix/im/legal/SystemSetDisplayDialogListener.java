/*
 * Dialog click handler that turns on the setting for showing location.
 */
package com.cyvonix.im.legal;

import android.content.DialogInterface;

class SystemSetDisplayDialogListener implements DialogInterface.OnClickListener {
  final SystemSetInfoActivity activity;

  SystemSetDisplayDialogListener(SystemSetInfoActivity systemSetInfoActivity) {
    this.activity = systemSetInfoActivity;
  }

  /**
   * The which argument is ignored, so any button wired to this listener shows "显示" and stores true
   * under "diaplay_location".
   */
  public void onClick(DialogInterface dialog, int which) {
    this.activity.locationStatusView.setText("显示");
    this.activity.settings.putBoolean("diaplay_location", true);
  }
}
