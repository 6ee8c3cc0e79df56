/*
 * Handler that reacts to any message, whatever it contains, by closing the loading dialog and
 * telling the image activity to show the loaded pictures.
 */
package com.cyvonix.im.legal;

import android.os.Handler;
import android.os.Message;

/**
 * 获取到图片并显示的handler
 */
class ImagesHandler extends Handler {
    final AllImagesActivity activity;

    ImagesHandler(AllImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.loadingDialog.dismiss();
        activity.showImages();
    }
}
