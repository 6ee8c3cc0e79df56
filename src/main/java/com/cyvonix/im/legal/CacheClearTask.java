/*
 * Deletes a cache directory under external storage. Around the delete it sends two handler
 * messages, 0 before and 1 after, which the settings screen's handler turns into showing and then
 * hiding a loading dialog.
 */
package com.cyvonix.im.legal;

import android.os.Environment;
import android.os.Message;

import com.cyvonix.im.lkxne.util.FileCache;

class CacheClearTask implements Runnable {
  final SystemSetInfoActivity activity;

  CacheClearTask(SystemSetInfoActivity systemSetInfoActivity) {
    this.activity = systemSetInfoActivity;
  }

  public void run() {
    Message msgStart = new Message();
    msgStart.what = 0;
    this.activity.handler.sendMessage(msgStart);
    // If the delete throws, message 1 is never sent and the dialog stays up.
    FileCache.deleteDirectory(Environment.getExternalStorageDirectory().getPath() + "/Luxim/ne");
    Message msgEnd = new Message();
    msgEnd.what = 1;
    this.activity.handler.sendMessage(msgEnd);
  }
}
