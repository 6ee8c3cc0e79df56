/*
 * Turns the cache-clearing task's messages into feedback on the settings screen.
 */
package com.cyvonix.im.legal;

import android.os.Handler;
import android.os.Message;

class SystemSetHandler extends Handler {
  final SystemSetInfoActivity systemSetInfoActivity;

  SystemSetHandler(SystemSetInfoActivity systemSetInfoActivity) {
    this.systemSetInfoActivity = systemSetInfoActivity;
  }

  public void dispatchMessage(Message msg) {
    // super.dispatchMessage runs first, so a message callback or handleMessage still gets the
    // message before the switch below.
    super.dispatchMessage(msg);
    // Code 0 shows the loading dialog. Code 1 shows a completion toast and dismisses the dialog.
    // Any other code is ignored.
    switch (msg.what) {
      case 0:
        this.systemSetInfoActivity.loadingDialog.show();
        return;
      case 1:
        this.systemSetInfoActivity.showToast("清理完成");
        this.systemSetInfoActivity.loadingDialog.dismiss();
        return;
      default:
        return;
    }
  }
}
